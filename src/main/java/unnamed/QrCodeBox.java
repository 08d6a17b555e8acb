/*
 * Composes a centered, size-capped box that shows one of three states of an address's QR code. The
 * box's layout node is built by hand: it is created on the first composition and reused
 * afterwards. Its measure policy, composition locals, key hash and modifier are all set before the
 * child is chosen.
 */
package unnamed;

import info.garbetia.screenstream.R;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ResourcesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The QR code of a stream's address, in its box: the error text when making the code failed, a
 * spinner while there is no image, else the image. ComposeBlocks' case 1 is this lambda.
 */
public final class QrCodeBox implements Function2 {
    public final byte caseId;
    /**
     * The QR bitmap, or null while it is not ready; it is read as an ImageBitmap.
     */
    public final Object first;
    /**
     * A MutableState holding a Boolean that is true when making the code failed. Because it is
     * read during composition, a change to it recomposes the box.
     */
    public final Object second;

    public QrCodeBox(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        Modifier base = Modifier.Companion;
        ImageBitmap qrImage = (ImageBitmap) this.first;
        MutableState failed = (MutableState) this.second;
        Composer composer = (Composer) left;
        int flags = (Integer) right;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The box is square, capped at 224 on a side, with 32 padding on every
            // side.
            Modifier modifier = PaddingKt.padding(
                    AspectRatioKt.aspectRatio(SizeKt.sizeIn(base, 0.0F, 0.0F, 224.0F, 224.0F), 1.0F), 32.0F);
            // Padding is applied after sizeIn and aspectRatio, so it lies inside the 224 cap and
            // leaves the child at most 160 by 160 (224 minus 32 on each side). This policy centers
            // that child.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            // The key hash, the locals and the materialized modifier are all taken before the node
            // starts, and are then written into it below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // On the first composition a new layout node is created. On later ones the existing
            // node is reused, and only the setters below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Each of the four property writes must come after the node is started and before
            // endNode.
            ComposeUtils.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            ComposeUtils.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer integer = hashCode;
            ComposeUtils.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, integer);
            ComposeUtils.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The error flag wins over the image: an error message shows even when a
            // bitmap exists, a spinner shows while no bitmap is present, and otherwise
            // the image is drawn.
            if ((Boolean) failed.getValue()) {
                // Each branch opens its own replace group with a distinct key, so
                // switching branches replaces the earlier content instead of patching
                // it in place.
                composer.startReplaceGroup(-1783963714);
                TextKt.Text(ResourcesKt.stringResource(R.string.mjpeg_address_error_qr_generation, composer, 0), null,
                        ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getError(), composer, 0, 2);
                composer.endReplaceGroup();
            } else if (qrImage == null) {
                composer.startReplaceGroup(-1783956735);
                // The spinner is 32 on a side, well inside the 160 content area.
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(base, 32.0F), composer, 6, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1783953744);
                ImageKt.Image(qrImage, ResourcesKt.stringResource(R.string.mjpeg_address_qr_image_description, composer, 0),
                        SizeKt.fillMaxSize(base), composer, 384, 0);
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode; every branch above has to end its group
            // before this call.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
