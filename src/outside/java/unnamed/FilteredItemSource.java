/*
 * BaseItemSource built only from primary items whose primary flag is set and secondary items whose
 * secondary flag is set, passing empty extras and defaults. Its item collection is produced by a
 * deferred call and cached in a MemoizedValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilteredItemSource extends BaseItemSource {
    public static final int DEFAULT_INDEX;
    public final MemoizedValue lazyValue;

    static {
        DEFAULT_INDEX = 0;
    }

    public FilteredItemSource(ItemContext context) {
        super(context.scope, filterPrimaryItems(context.proto.primaryItems), filterSecondaryItems(context.proto.secondaryItems), EmptyCollections.EMPTY, Defaults.NONE);
        // The deferred call gets this source and kind 15, and collectItems returns whatever it
        // yields.
        this.lazyValue = new MemoizedValue(context.scope.components.storage, new DeferredCall(this, (byte) 15));
    }

    private static List filterPrimaryItems(Iterable items) {
        ArrayList result = new ArrayList<>();
        for (Object item : items) {
            // Each element is cast to PrimaryItem, so an element of any other type throws
            // ClassCastException.
            if (FlagFields.PRIMARY_FLAG.isSet(((PrimaryItem) item).flags)) {
                result.add(item);
            }
        }
        return result;
    }

    private static List filterSecondaryItems(Iterable items) {
        ArrayList result = new ArrayList<>();
        for (Object item : items) {
            if (FlagFields.SECONDARY_FLAG.isSet(((SecondaryItem) item).flags)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final Collection collectItems(ItemFilter filter, Callback1 nameFilter) {
        // The arguments do not narrow the result. A null filter throws NullPointerException here,
        // and nameFilter is ignored.
        filter.getClass();
        return (Collection) this.lazyValue.invoke();
    }
}
