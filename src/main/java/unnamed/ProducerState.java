/*
 * Declares six named states and carries no fields or transition logic.
 */
package unnamed;

public enum ProducerState {
    Absent,
    Rooted,
    Calling,
    EntryObservedDuringCall,
    AwaitingEntry,
    Settled;

    private ProducerState() {}
}
