/*
 * Five registration stages, declared in order from Prepared through the registered states to
 * Closed.
 */
package unnamed;

public enum RegistrationState {
    Prepared,
    RegistrationAttempted,
    RegisteredAwaitingInitialDispatch,
    Registered,
    Closed;
}
