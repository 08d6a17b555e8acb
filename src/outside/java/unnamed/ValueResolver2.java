/*
 * Single-method contract that turns a ResolveScope into a resolved value.
 */
package unnamed;

public interface ValueResolver2 {
    Object resolve(ResolveScope scope);
}
