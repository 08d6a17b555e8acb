/*
 * Kotlin property reference that compares, hashes and prints by owner, name and signature. compute
 * returns either the reference itself or the superclass's reflected callable. Equality with any
 * other KProperty is decided through that computed value.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class SyntheticPropertyReference extends CallableReference implements KProperty {
  public final boolean isSyntheticJava;

  public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
    // Bit 0 of flags becomes the superclass's last argument: flags 3 passes true, flags 2 passes
    // false.
    super(receiver, owner, name, signature, (flags & 1) == 1);
    // The field is only ever set to false, so compute always defers to the superclass and
    // getReflected never throws.
    this.isSyntheticJava = false;
  }

  @Override
  public final KCallable compute() {
    return this.isSyntheticJava ? (KCallable)this : super.compute();
  }

  @Override
  public final boolean equals(Object other) {
    if(other == this) {
      return true;
    } else if(other instanceof SyntheticPropertyReference) {
      CallableReference v = (SyntheticPropertyReference) other;
      return this.getOwner().equals(v.getOwner()) && this.getName().equals(v.getName()) && this.getSignature().equals(v.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), v.getBoundReceiver());
    } else if(other instanceof KProperty) {
      return other.equals(this.compute());
    }
    return false;
  }

  @Override
  public final KProperty getReflected() {
    if (this.isSyntheticJava) {
      throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }
    return (KProperty)super.getReflected();
  }

  @Override
  public final int hashCode() {
    // The bound receiver is left out of the hash while equals also compares it. Equal references
    // therefore still hash equally.
    return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
  }

  @Override
  public final String toString() {
    KCallable v = this.compute();
    if(v != this) {
      return v.toString();
    }else {
      // Reached when compute hands back this same object.
      return "property " + this.getName() + " (Kotlin reflection is not available)";
    }
  }
}
