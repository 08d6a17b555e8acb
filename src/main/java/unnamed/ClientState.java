/*
 * Two client states; Active is declared first, so its ordinal is 0.
 */
package unnamed;

/**
 * Whether a stream client is still connected, or recently disconnected.
 */
public enum ClientState {
    Active,
    Disconnected
}
