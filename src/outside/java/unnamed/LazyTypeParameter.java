/*
 * A parameter descriptor whose extra state is computed lazily by a LazyValue wrapping the given
 * ParamState. copy builds a new instance for a new owner, name and index. It keeps the
 * annotations, type and modifier flags, sets the original to null and the source to NO_SOURCE, and
 * supplies a DestructuringSupplier bound to this instance as the new lazy source.
 */
package unnamed;

import java.util.Objects;

public final class LazyTypeParameter extends ParameterDescriptorBase
{
    public final LazyValue lazyCache;
    
    public LazyTypeParameter(final DeclarationOwner owner, final ParameterDescriptorBase original, final int n, final Annotations annotations, final ParamName name, final TypeRef type, final boolean declaresDefault, final boolean isCrossinline, final boolean isNoinline, final TypeRef varargElementType, final SourceInfo source, final ParamState paramState) {
        super(owner, original, n, annotations, name, type, declaresDefault, isCrossinline, isNoinline, varargElementType, source);
        this.lazyCache = new LazyValue(paramState);
    }
    
    @Override
    public final ParameterDescriptorBase copy(final CallableOwner newOwner, final ParamName name, final int n) {
        // requireNonNull throws if the annotations or the type are null, so the copy never stores
        // null for either.
        return new LazyTypeParameter(newOwner, null, n, Objects.requireNonNull(this.getAnnotations()), name, Objects.requireNonNull(this.getType()), this.declaresDefault(), this.isCrossinline, this.isNoinline, this.varargElementType, SourceInfo.NO_SOURCE, new DestructuringSupplier(this, (byte) 18));
    }
}
