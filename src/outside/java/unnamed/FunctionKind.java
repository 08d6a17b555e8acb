/*
 * Enumerates function kinds, plain or suspend, with an UNKNOWN fallback.
 */
package unnamed;

public enum FunctionKind {
    Function,
    SuspendFunction,
    KFunction,
    KSuspendFunction,
    UNKNOWN;

    public static final KindCode kindCode = new KindCode((byte) 21);

    FunctionKind() {
    }
}
