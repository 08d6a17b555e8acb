/*
 * Lists four settlement states, from not entered through settled or failed.
 */
package unnamed;

public enum SettlementState {
    NotEntered,
    Entered,
    Settled,
    SettlementFailed
}
