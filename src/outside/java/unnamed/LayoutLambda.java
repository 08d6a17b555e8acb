/*
 * A two-argument composable lambda whose body is chosen by mode. Mode 0 calls
 * SlotComposables.primarySlot, mode 1 calls secondarySlot, and any other mode, including the mode
 * 2 set by the three-argument constructor, emits a layout node inline. In that inline path the
 * stored size bounds the box, color becomes the provided content color, and shape is the content
 * run inside it.
 */
package unnamed;

public final class LayoutLambda implements BiHandler {
    public final float size;
    public final long color;
    public final ContentBlock shape;
    public final byte mode;

    public LayoutLambda(float f, long j, ContentBlock shape2, int i, byte b) {
        this.mode = b;
        this.size = f;
        this.color = j;
        this.shape = shape2;
    }

    public LayoutLambda(float f, long j, ContentBlock shape2) {
        this.mode = 2;
        this.size = f;
        this.color = j;
        this.shape = shape2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue a = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                SlotComposables.primarySlot(size, color, shape, composer, ComposerUtils.updateChangedFlags(1));
                return a;
            case 1:
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).intValue();
                SlotComposables.secondarySlot(size, color, shape, composer2, ComposerUtils.updateChangedFlags(1));
                return a;
            default:
                ComposerHandle composer3 = (ComposerHandle) obj;
                int intValue = (Integer) obj2;
                // Passes bit 0 of the flags and whether the low two bits differ from 2. When the
                // composer reports that no work is needed, the whole group is skipped.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Applies size limits of 40, 24 and the stored size, then the default padding.
                    // The measure policy centers the contents.
                    Modifier2 modifier = PaddingModifiers.padding(SizeModifiers.sizeIn(ModifierRoot.empty, 40.0f, 24.0f, this.size, 8), Spacing.defaultPadding);
                    MeasureRule measureRule = BoxLayouts.measurePolicy(NodeOps.centerAlignment, false);
                    int hashCode = Long.hashCode(composer3.compoundKeyHash);
                    LocalMap locals = composer3.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer3, modifier);
                    composer3.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the setters below update it in either case.
                    if (composer3.inserting) {
                        composer3.createNode(NodeConstructors.layoutNode);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, composer3, measureRule);
                    NodeUpdater.set(NodeOps.setLocals, composer3, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(NodeOps.setKeyHash, composer3, keyHash);
                    NodeUpdater.applyKeyHash(composer3);
                    NodeUpdater.set(NodeOps.setModifier, composer3, materialized);
                    // Provides color as the content color and the theme's color set as the style
                    // local, then runs shape under both before the node is closed.
                    ProvidedEntry[] entries = new ProvidedEntry[2];
                    ColorSet colors = ThemeAccess.colors(2, composer3);
                    LocalKey contentKey = ContentLocals.contentColor;
                    entries[0] = SharedUtils.provides(this.color, contentKey);
                    entries[1] = StyleLocal.local.provide(colors);
                    ArgumentChecker.provideLocals(entries, this.shape, composer3, 0);
                    composer3.endNode(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return a;
        }
    }
}
