/*
 * A mutable int holder whose equality, hash and text form all come only from count. Changing count
 * after the object is put in a hash-based collection therefore changes its hash.
 */
package unnamed;

public final class DeltaCounter
{
    public int count;
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof DeltaCounter && this.count == ((DeltaCounter)o).count);
    }
    
    @Override
    public final int hashCode() {
        return this.count;
    }
    
    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}
