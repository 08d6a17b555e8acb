/*
 * Base for objects that hand themselves to an optional handler. dispatch goes through getHandler,
 * which subclasses may override, and does nothing when it returns null.
 */
package unnamed;

public abstract class ComponentBinding {
    public InvalidateListener handler;

    public ActionHandler getHandler() {
        return this.handler;
    }

    public final void dispatch() {
        ActionHandler handler = getHandler();
        if (handler != null) {
            handler.invoke(this);
        }
    }

    public void setHandler(InvalidateListener handler) {
        this.handler = handler;
    }

    public abstract void handleEvent(DrawContext event);
}
