/*
 * A callback with no arguments and no result, called for each broadcast.
 */
package unnamed;

/**
 * What a CallbackReceiver of a kind other than 0 hands each broadcast to.
 */
public interface ReceiverTarget {
    void onReceived();
}
