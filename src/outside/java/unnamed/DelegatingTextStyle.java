/*
 * Style wrapper that forwards to a delegate ry4. Changing the flag or the uq5 produces a new style
 * value instead of mutating this one.
 */
package unnamed;

/// A [ry4] that wraps another [ry4] to modify specific properties.
public abstract class DelegatingTextStyle extends rv0 {
    public final ry4 delegate;

    public DelegatingTextStyle(final ry4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ry4 q0_2(final boolean preserveUnderlineAndStrikethrough) {
        // When the flag already matches, this style is returned. Otherwise the delegate is
        // resolved with the flag and this style's i0 value is applied again.
        if (preserveUnderlineAndStrikethrough == k0())
            return this;
        final var resolvedDelegate = delegate.q0_2(preserveUnderlineAndStrikethrough);
        return resolvedDelegate.r0_2(i0());
    }

    @Override
    public final ry4 s0() {
        return delegate;
    }

    @Override
    public final aw5 p0(final uq5 newStyle) {
        return r0_2(newStyle);
    }

    @Override
    public final ry4 r0_2(final uq5 newStyle) {
        // Comparison is by identity. Only a different uq5 instance causes a new uy4 wrapping this
        // style.
        if (newStyle == i0())
            return this;
        return new uy4(this, newStyle);
    }
}
