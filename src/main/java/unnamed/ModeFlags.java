/*
 * Mutable holder for two independent boolean flags, both false by default.
 */
package unnamed;

public final class ModeFlags {
    public boolean first;
    public boolean second;
}
