/*
 * A single Function1 class serves three callbacks, chosen by kind. Kind 0 places the children of a
 * box layout, kind 1 passes a permission-request result to the runtime permission handler, and any
 * other kind fills a lazy list with client sections. The constructor captures six untyped values
 * whose meaning depends on kind, and invoke casts them back. If a captured value does not fit its
 * kind, the call fails with ClassCastException when it runs, not at construction.
 */
package unnamed;

import android.app.Activity;

import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.MutableIntervalList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

public final class MultiStepLambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 and 1 are handled explicitly, and every other value builds
     * the client list.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                return this.buildClientList((LazyListIntervalContent)o);
            }
            case 1: {
                // Passes the five captured values and the captured map, followed by the argument
                // read as a Map of results.
                RuntimePermissionHostKt.onPermissionsResult((MutableState)this.first, (MutableState)this.second, (Activity)this.third, (AppSettings)this.fourth, (MutableState)this.fifth, (Map)this.sixth, (Map)o);
                return Unit.INSTANCE;
            }
            case 0: {
                // placeables[i] must pair with measurables.get(i); if the measurables list is
                // shorter than the array, get throws IndexOutOfBoundsException.
                final Placeable[] placeables = (Placeable[])this.first;
                final List measurables = (List)this.second;
                final MeasureScope scope = (MeasureScope)this.third;
                final Ref.IntRef widthRef = (Ref.IntRef)this.fourth;
                final Ref.IntRef heightRef = (Ref.IntRef)this.fifth;
                final BoxMeasurePolicy policy = (BoxMeasurePolicy)this.sixth;
                final Placeable.PlacementScope placementHost = (Placeable.PlacementScope)o;
                // Places every measured child using the policy's alignment.
                for (int i = 0; i < placeables.length; ++i) {
                    final Placeable placeable = placeables[i];
                    // Dereferences the child so a null entry fails right here with
                    // NullPointerException.
                    placeable.getClass();
                    // The width and height are read from the refs when placement happens, so
                    // values written into them after this lambda was built are the ones used.
                    BoxKt.placeInBox(placementHost, placeable, (Measurable)measurables.get(i), scope.getLayoutDirection(), widthRef.element, heightRef.element, policy.alignment);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public MultiStepLambda(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Adds entries in a fixed order: the active header, one interval of active clients, then the
     * header and interval for disconnected clients if there are any, then a trailing divider. This
     * order is the display order.
     */
    public final Unit buildClientList(final LazyListIntervalContent builder) {
        final ArrayList active = (ArrayList)this.first;
        final ArrayList disconnected = (ArrayList)this.second;
        final NumberFormat countFormat = (NumberFormat)this.third;
        final ClientsCallbacks callbacks = (ClientsCallbacks)this.fourth;
        final ClientsStats stats = (ClientsStats)this.fifth;
        final NumberFormat valueFormat = (NumberFormat)this.sixth;
        // The active header is always added, even when the active list is empty.
        builder.item("active-count", "section-header", (Function3) ComposableLambdaKt.composableLambdaInstance(636667434, true, new SectionHeader(countFormat, active, (byte) 0)));
        final ItemKeyFactory keyFactory = new ItemKeyFactory((byte) 17);
        // The size is read once, and the interval covers exactly this many items. The key and type
        // lambdas index into the same list, so the list must not shrink while the lazy list is
        // using it.
        final int size = active.size();
        final IndexedItemLambda key = new IndexedItemLambda(keyFactory, active, (byte) 1);
        final IndexedItemLambda type = new IndexedItemLambda(active, (byte) 2);
        final Function4 content = ComposableLambdaKt.composableLambdaInstance(2039820996, true, new ActiveClientItem(active, callbacks, stats, valueFormat));
        final MutableIntervalList intervals = builder.intervals;
        // All active clients are registered as one interval of size items, added directly to the
        // intervals list.
        intervals.addInterval(size, new LazyListInterval(key, type, content));
        // When the disconnected list is empty, its header and rows are skipped entirely. For
        // example, 3 active and 0 disconnected clients give 1 header, 3 rows and 1 divider, which
        // is 5 items.
        if (!disconnected.isEmpty()) {
            builder.item("recently-disconnected", "section-header", (Function3) ComposableLambdaKt.composableLambdaInstance(-630048827, true, new SectionHeader(countFormat, disconnected, (byte) 1)));
            final ItemKeyFactory disconnectedKeyFactory = new ItemKeyFactory((byte) 18);
            final int disconnectedSize = disconnected.size();
            final IndexedItemLambda disconnectedKey = new IndexedItemLambda(disconnectedKeyFactory, disconnected, (byte) 3);
            final IndexedItemLambda disconnectedType = new IndexedItemLambda(disconnected, (byte) 4);
            // Unlike active rows, disconnected rows receive no stats object.
            final Function4 disconnectedContent = ComposableLambdaKt.composableLambdaInstance(2039820996, true, new DisconnectedClientItem(disconnected, callbacks, valueFormat));
            intervals.addInterval(disconnectedSize, new LazyListInterval(disconnectedKey, disconnectedType, disconnectedContent));
        }
        // The divider is always the last entry, whichever sections came before it.
        builder.item("clients-end", "divider", (Function3) ComposableLambdaKt.composableLambdaInstance(-863726943, true, new ClientsLambda(callbacks, (byte) 18)));
        return Unit.INSTANCE;
    }
}
