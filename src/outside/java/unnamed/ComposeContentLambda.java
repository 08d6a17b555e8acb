/*
 * Composable lambda with two bodies chosen by kind. Kind 0 provides true for a composition-local
 * flag and composes a kind 1 instance of this class inside it, with the same content and state.
 * Kind 1 emits a layout node whose modifier adds semantics, a positioning callback and an alpha of
 * 1 or 0, depending on whether the content can calculate its position. It then composes the lambda
 * held in state as that node's children.
 */
package unnamed;

public final class ComposeContentLambda implements ep1 {
    public final byte kind;
    public final PositionedState content;
    public final ContentState state;

    public ComposeContentLambda(PositionedState content, ContentState state, byte b) {
        this.kind = b;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        bv5 unit = bv5.a;
        ContentState state = this.state;
        PositionedState content = this.content;
        boolean skipped = false;
        xq1 composer = (xq1) obj;
        int intValue = (Integer) obj2;
        switch (b) {
            case 0:
                if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : skipped)) {
                    // provides the flag and runs the layout branch of this lambda inside it
                    ArgumentChecker.provide(CompositionLocals.LOCAL_FLAG.provides(Boolean.TRUE), LambdaFactory.rememberLambda(1022273628, new ComposeContentLambda(content, state, (byte) 1), composer), composer, 56);
                } else {
                    composer.T();
                }
                return unit;
            default:
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    Object cachedSemantics = composer.L();
                    EmptyMarker empty = Defaults.defaultValue;
                    // On the default empty marker, a fresh semantics block is built and handed to
                    // i0. Otherwise the value returned by L is reused as it is.
                    if (cachedSemantics == empty) {
                        cachedSemantics = new SimpleLambda((byte) 14);
                        composer.i0(cachedSemantics);
                    }
                    bp1 semanticsBlock = (bp1) cachedSemantics;
                    Modifier2 semantics = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semanticsBlock);
                    boolean changed = composer.h(content);
                    Object positionCallback = composer.L();
                    // The position callback is also rebuilt whenever h(content) returns true, so a
                    // new content object gets a callback bound to it.
                    if (changed || positionCallback == empty) {
                        positionCallback = new PositionCallback(content, (byte) 0);
                        composer.i0(positionCallback);
                    }
                    // An alpha of 0.0 keeps the content invisible while getCanCalculatePosition is
                    // false. The alpha switches to 1.0 once that returns true.
                    Modifier2 modifier = AlphaModifiers.alpha(ModifierChains.onPositioned(semantics, (bp1) positionCallback), content.getCanCalculatePosition() ? 1.0F : 0.0F);
                    ep1 value = (ep1) state.getValue();
                    Object cachedPolicy = composer.L();
                    if (cachedPolicy == empty) {
                        cachedPolicy = LayoutPolicies.DEFAULT;
                        composer.i0(cachedPolicy);
                    }
                    LayoutPolicy policy = (LayoutPolicy) cachedPolicy;
                    int hashCode = Long.hashCode(composer.T);
                    LocalMap locals = composer.l();
                    Modifier2 modifierResult = SharedHelpers.materialize(composer, modifier);
                    NodeFactory.COMPANION.getClass();
                    composer.c0();
                    // S chooses between creating the node with CREATE and calling l0. The setters
                    // below then apply the policy, locals, hash and modifier in that order.
                    if (composer.S) {
                        composer.k(NodeConstructors.CREATE);
                    } else {
                        composer.l0();
                    }
                    NodeUpdater.set(SharedConstants.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(SharedConstants.SET_LOCALS, composer, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(SharedConstants.SET_HASH, composer, hash);
                    NodeUpdater.applyHash(composer);
                    NodeUpdater.set(SharedConstants.SET_MODIFIER, composer, modifierResult);
                    // The children are composed after the node's properties are set and before
                    // q(true).
                    value.invoke(composer, 0);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
        }
    }
}
