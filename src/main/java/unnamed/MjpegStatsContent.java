/*
 * Builds one of two pieces of Compose UI, chosen by kind. Kind 0 lays out a full-width, vertically
 * centered row. It fills that row with a remembered instance of this same class at kind 1, passing
 * along the format, count and color scheme. Kind 1 shows a string resource filled with the
 * formatted count. It then emits a row node by hand that holds a weighted text label and a chevron
 * icon. In both variants the composer may skip the body when the change bits report nothing new.
 */
package unnamed;

import info.garbetia.screenstream.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ResourcesKt;
import java.text.NumberFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MjpegStatsContent implements Function3 {
    /**
     * Selects the variant in invoke: 0 builds the outer row, and any other value builds the row's
     * contents.
     */
    public final byte kind;
    public final NumberFormat format;
    /**
     * Number run through format for the count text; kind 0 hands it unchanged to the kind 1
     * instance it creates.
     */
    public final int count;
    public final ColorScheme colorScheme;

    public MjpegStatsContent(NumberFormat numberFormat, int i, ColorScheme colorScheme, byte kind) {
        this.kind = kind;
        this.format = numberFormat;
        this.count = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean changedInstance = false;
        ColorScheme colorScheme = this.colorScheme;
        int count = this.count;
        NumberFormat format = this.format;
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // Bit 1 forces execution and bit 16 signals unchanged inputs; e.g. changed = 16
                // gives 16 & 17 == 16, so the composer may skip, and the else branch jumps to the
                // group end, keeping the earlier output.
                if (composer.shouldExecute((changed & 17) != 16 ? true : changedInstance, changed & 1)) {
                    Alignment vAlign = Alignment.CenterVertically;

                    // The inner content is remembered under a fixed key, so recompositions reuse
                    // the same kind 1 lambda.
                    RowKt.Row(SizeKt.fillMaxWidth(Modifier.Companion), Arrangement.INSTANCE.getStart(), vAlign,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1226049478, true,
                                    new MjpegStatsContent(format, count, colorScheme, (byte) 1), composer, 54),
                            composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            return unit;
            default: {
                RowScope itemScope = (RowScope) p0;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                itemScope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String quantityString = ResourcesKt.stringResource(R.string.mjpeg_stats_more_connections_count,
                            new Object[]{format.format(count)}, composer, 0);
                    float padStart = 8f;
                    Modifier modifier = Modifier.Companion;
                    // Count text in the scheme's outline color, with 8 of end padding separating
                    // it from the row emitted next.
                    TextKt.Text(quantityString, PaddingKt.padding(modifier, 0f, 0f, padStart, 0f),
                            colorScheme.getOutline(), composer, 48, 0);

                    Alignment vertAlign = Alignment.CenterVertically;
                    // Children of the node below are laid out as a row with 4 of spacing between
                    // them, vertically centered.
                    MeasurePolicy alignment = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(4f, Alignment.Start), vertAlign, composer, 54);
                    // The 64-bit composite key is folded to an int, because the node's key-hash
                    // setter takes an Integer.
                    int uid = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // Everything emitted until endNode becomes a child of this node, so the Text
                    // and Icon below must stay between startNode and endNode.
                    composer.startNode();

                    // a new node is created while inserting, otherwise the existing one is reused
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }

                    ComposeUtils.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, alignment);
                    ComposeUtils.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    ComposeUtils.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, (Integer) uid);
                    // The modifier is applied last, after the policy, locals and key.
                    ComposeUtils.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);

                    // Weight 1 lets the label take all the width left after the fixed 18-size
                    // icon, which pushes the icon to the row's end.
                    TextKt.Text(ResourcesKt.stringResource(R.string.mjpeg_stats_show_full_list, composer, 0),
                            itemScope.weight(modifier, 1.0f),
                            0L, composer, 0, 4);

                    // A null content description gives the icon no accessibility label of its own.
                    IconKt.Icon(ResourcesKt.painterResource(R.drawable.mjpeg_icon_chevron, composer, 0), null,
                            SizeKt.size(modifier, 18.0f),
                            0L, composer, 440, 8);

                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
            }
            return unit;
        }
    }
}
