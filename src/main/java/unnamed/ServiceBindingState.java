/*
 * Five enum constants, NeverAttempted through Unbound, naming stages of a binding.
 */
package unnamed;

public enum ServiceBindingState {
    NeverAttempted,
    InitialBindEntered,
    Current,
    UnbindAttempted,
    Unbound
}
