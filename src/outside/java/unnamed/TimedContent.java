/*
 * State holding a content slot plus focus and pressed flags.
 */
package unnamed;

public final class TimedContent extends AbstractState {
    public ContentSlot content;
    public boolean hasFocus;
    public boolean isPressed;
}
