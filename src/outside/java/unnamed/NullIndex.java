/*
 * s55 subclass with a shared NONE instance whose value is -1.
 */
package unnamed;

public final class NullIndex extends s55 {
    public static final NullIndex NONE = new NullIndex(-1);
    
    public NullIndex(int value) {
        super(value);
    }
}
