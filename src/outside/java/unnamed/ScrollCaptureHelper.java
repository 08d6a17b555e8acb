/*
 * Picks one scrollable candidate from a semantic tree and offers it to the platform scroll capture
 * API. Candidates are collected by walking the tree and sorted by two selectors, and the last one
 * after sorting is used. If none were found, the consumer is never called.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureHelper {

    public final MutableState isCapturing = StateFactory.mutableStateOf(Boolean.FALSE);

    public final void startScrollCapture(ComposeView composeView, SemanticTree semanticTree, CoroutineContext context, Consumer consumer) {
        // The vector starts empty, with room for 16 candidates.
        ObjectVector candidates = new ObjectVector(0, new ScrollCandidate[16]);
        // Each visited node is handed to the vector through a bound reference to ObjectVector.add.
        CommonUtils.visitTree(semanticTree.getRoot(), 0, new BoundMethodReference(1, candidates, ObjectVector.class, "add", "add(Ljava/lang/Object;)Z", 8, (byte) 0));
        ChainedComparator comparator = Comparisons.compareBy(new SelectorFunction((byte) 23), new SelectorFunction((byte) 24));
        Arrays.sort(candidates.content, 0, candidates.size, comparator);
        int size = candidates.size;
        // after sorting, the last candidate is the one to capture
        ScrollCandidate candidate = (ScrollCandidate) (size == 0 ? null : candidates.content[size - 1]);
        if (candidate == null) {
            return;
        }
        PixelRect bounds = candidate.bounds;
        ContextScope contextScope = Scopes.create(context);
        ComposeScrollCaptureCallback callback = new ComposeScrollCaptureCallback(candidate.node, bounds, contextScope, this, composeView);
        NodeCoordinates coordinates = candidate.coordinates;
        FloatRect boundingBox = CoordinatesUtils.rootOf(coordinates).localBoundingBoxOf(coordinates, true);
        long topLeft = bounds.getTopLeft();
        Rect rect = RectConverter.toAndroidRect(Geometry.roundToPixelRect(boundingBox));
        // The top-left corner is packed into one long, with x in the high 32 bits and y in the low
        // 32. For example, x 10 and y 20 is stored as (10L << 32) | 20.
        Point point = new Point((int) (topLeft >> 32), (int) (topLeft & 4294967295L));
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(composeView, rect, point, callback);
        // The scroll bounds use the candidate's pixel bounds directly, not the rounded root
        // bounding box.
        scrollCaptureTarget.setScrollBounds(RectConverter.toAndroidRect(bounds));
        consumer.accept(scrollCaptureTarget);
    }
}
