/*
 * Reflected function element that also exposes a signature string.
 */
package unnamed;

public interface Signed extends ReflectedElement, ReflectedCallable, ReflectedFunction {
    String getSignature();
}
