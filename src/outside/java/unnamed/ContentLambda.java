/*
 * A composable content lambda with three variants chosen by kind, each reading its payload from
 * state. Kind 0 wraps the stored composable in a box carrying a remembered semantics modifier.
 * Kind 1 emits a layout node directly with that modifier and composes the stored composable inside
 * it. Any other kind shows the text of a stored LabelModel. Each variant skips to the group end
 * when the composer reports that nothing needs to run.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    public final byte kind;
    public final MutableState state;

    public ContentLambda(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        EmptyMarker empty = Slots.EMPTY;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        State state = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // obj2 is the changed mask; when its low two bits equal 2, the inputs are
                // unchanged, which lets the composer skip this body.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The semantics lambda is created once and remembered; the EMPTY marker means
                    // this slot has no stored value yet.
                    Object objL = composer.rememberedValue();
                    if (objL == empty) {
                        objL = new SemanticsConfigurer((byte) 12);
                        composer.updateRememberedValue(objL);
                    }
                    Containers.box(Semantics.semantics(modifier, false, (Function1) objL), (Function2) state.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Object objL2 = composer.rememberedValue();
                    if (objL2 == empty) {
                        objL2 = new SemanticsSetup((byte) 10);
                        composer.updateRememberedValue(objL2);
                    }
                    ModifierChain semanticsModifier = Semantics.semantics(modifier, false, (Function1) objL2);
                    MeasureRule measureRule = BoxPolicies.policyFor(NodeOps.defaultAlignment, false);
                    // The hash of this composition position is written to the node below as its
                    // composite key hash.
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    ModifierChain materialized = ModifierSupport.materialize(composer, semanticsModifier);
                    // emits a layout node and applies its properties
                    composer.startReusableNode();
                    // inserting is true on first composition, when a new node must be created;
                    // otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(NodeOps.setMeasurePolicy, composer, measureRule);
                    Updaters.set(NodeOps.setLocalMap, composer, localMap);
                    Integer integer = iHashCode;
                    Updaters.set(NodeOps.setCompositeKeyHash, composer, integer);
                    Updaters.sync(composer);
                    Updaters.set(NodeOps.setModifier, composer, materialized);
                    ((Function2) state.getValue()).invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2 ? true : z)) {
                    LayoutUtil.showText(((LabelModel) state.getValue()).text, null, false, null, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
