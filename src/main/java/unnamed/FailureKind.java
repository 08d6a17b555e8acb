/*
 * Two failure categories: one for exhausted resources and one for internal failures.
 */
package unnamed;

public enum FailureKind {
    ResourceExhausted,
    InternalFailure;

    private FailureKind() {
    }
}
