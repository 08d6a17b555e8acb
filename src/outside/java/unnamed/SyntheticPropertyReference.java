package unnamed;

public abstract class SyntheticPropertyReference extends CallableReferenceBase implements ReflectedProperty {
  public final boolean isSyntheticJava;

  /**
   * Only the low bit of flags is passed on; isSyntheticJava is always false for this constructor.
   */
  public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, (flags & 1) == 1);
    this.isSyntheticJava = false;
  }

  @Override
  public final ReflectedCallable compute() {
    return this.isSyntheticJava ? (ReflectedCallable)this : super.compute();
  }

  @Override
  public final boolean equals(Object other) {
    if(other == this) {
      return true;
    } else if(other instanceof SyntheticPropertyReference) {
      CallableReferenceBase v = (SyntheticPropertyReference) other;
      // The receiver takes part in equality but not in hashCode, which stays consistent since
      // equal objects still hash alike.
      return this.getOwner().equals(v.getOwner()) && this.getName().equals(v.getName()) && this.getSignature().equals(v.getSignature()) && ArgumentChecker.areEqual(this.receiver, v.receiver);
    } else if(other instanceof ReflectedProperty) {
      // Any other property reference compares against this reference's resolved form.
      return other.equals(this.compute());
    }
    return false;
  }

  @Override
  public final ReflectedProperty getReflected() {
    if (this.isSyntheticJava) {
      throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }
    return (ReflectedProperty)super.getReflected();
  }

  @Override
  public final int hashCode() {
    return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
  }

  @Override
  public final String toString() {
    ReflectedCallable v = this.compute();
    if(v != this) {
      return v.toString();
    }else {
      // Used when compute returned this reference itself, so no resolved form is available.
      return "property " + this.getName() + " (Kotlin reflection is not available)";
    }
  }
}
