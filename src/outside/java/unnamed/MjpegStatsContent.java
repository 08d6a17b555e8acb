package unnamed;

import info.garbetia.screenstream.R;

import java.text.NumberFormat;

/**
 * One class serves two composable bodies, selected by kind: 0 lays out the row container and any
 * other value draws the row contents.
 */
public final class MjpegStatsContent implements ComposeFunction3 {
    public final byte kind;
    public final NumberFormat format;
    public final int count;
    public final ThemeColors colorScheme;

    public MjpegStatsContent(NumberFormat numberFormat, int i, ThemeColors colorScheme, byte kind) {
        this.kind = kind;
        this.format = numberFormat;
        this.count = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        boolean changedInstance = false;
        ThemeColors colorScheme = this.colorScheme;
        int count = this.count;
        NumberFormat format = this.format;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) p0;
                ComposeContext composer = (ComposeContext) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // Bit 0 of changed is the force flag; (changed & 17) == 16 means nothing changed
                // and the call is not forced, and in case 0 that always lets the body be skipped.
                if (composer.shouldRun(changed & 1, (changed & 17) != 16 ? true : changedInstance)) {
                    VerticalBias vAlign = ConfigRoot.CENTER_VERTICAL;

                    // The nested content is this same class with kind 1, so the default branch
                    // runs inside the row with the same format, count and colors.
                    ContainerComposables.container(SizeModifiers.ROW_MODIFIER, LayoutUtil.ROW_ARRANGEMENT, null, vAlign, 0, 0,
                            ComposableLambdas.rememberLambda(1226049478,
                                    new MjpegStatsContent(format, count, colorScheme, (byte) 1), composer),
                            composer, 1575990, 52);
                } else {
                    composer.skipGroup();
                }
            }
            return unit;
            default: {
                NestedContentScope itemScope = (NestedContentScope) p0;
                ComposeContext composer = (ComposeContext) p1;
                int changed = (Integer) p2;
                itemScope.getClass();
                if (composer.shouldRun(changed & 1, (changed & 17) != 16)) {
                    String quantityString = StringResources.formatted(R.string.mjpeg_stats_more_connections_count,
                            new Object[]{format.format(count)}, composer);
                    float padStart = 8f;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    TextComposables.text(quantityString, LayoutUtil.padding(modifier, 0f, 0f, padStart, 0f, 11),
                            colorScheme.textColor, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);

                    VerticalBias vertAlign = ConfigRoot.CENTER_VERTICAL;
                    RowPolicy alignment = RowPolicies.measurePolicy(new SpacedArrangement(4f, new LogUtil()), vertAlign, composer, 54);
                    // The key hash is folded to an int because the node setter takes an Integer.
                    int uid = Long.hashCode(composer.keyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeDefaults.INSTANCE.getClass();
                    // startNode and endNode must be paired; the node setters between them apply to
                    // this node only.
                    composer.startNode();

                    // a new node is created while inserting, otherwise the existing one is reused
                    if (composer.inserting) {
                        composer.createNode(UiNode.FACTORY);
                    } else {
                        composer.reuseNode();
                    }

                    NodeUpdater.set(ConfigRoot.SET_MEASURE_POLICY, composer, alignment);
                    NodeUpdater.set(ConfigRoot.SET_LOCAL_MAP, composer, locals);
                    NodeUpdater.set(ConfigRoot.SET_KEY_HASH, composer, (Integer) uid);
                    // markUpdated comes after the policy, locals and key setters and before the
                    // modifier, so the modifier is applied last.
                    NodeUpdater.markUpdated(composer);
                    NodeUpdater.set(ConfigRoot.SET_MODIFIER, composer, materialized);

                    // A weight of 1 makes this label take the space left over, which pushes the
                    // chevron icon to the end of the row.
                    TextComposables.text(StringResources.string(R.string.mjpeg_stats_show_full_list, composer),
                            new WeightModifier(1.0f, false),
                            0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);

                    IconComposables.icon(PainterResources.painter(R.drawable.mjpeg_icon_chevron, 0, composer), null,
                            SizeModifiers.size(modifier, 18.0f),
                            0L, composer, 440, 8);

                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
            }
            return unit;
        }
    }
}
