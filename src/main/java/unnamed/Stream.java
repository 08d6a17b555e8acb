/*
 * Implemented once per streaming method, giving the app that method's id, description, priority,
 * foreground slot and service class.
 */
package unnamed;

/**
 * A way of streaming the screen, as the app lists them.
 */
public interface Stream {
    MethodDescription getDescription();

    ForegroundSlot getForegroundSlot();

    StreamId getId();

    int getPriority();

    Class getServiceClass();
}
