/*
 * Slot-table operation that adds one value slot for a group located by an anchor, and only while
 * the writer is not inserting. A value that is a TrackedValue is first remembered and recorded
 * with the composition. The writer's slot cursor is saved and set to the insertion point during
 * insertSlots. It is then restored, moved by one when it lay at or after that point.
 */
package unnamed;

public final class AppendSlotOperation extends SlotOperation {

    /**
     * Declares no int arguments and two object arguments: the parent anchor and the value to
     * store.
     */
    public static final AppendSlotOperation INSTANCE = new AppendSlotOperation(0, 2, 1);

    public AppendSlotOperation(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void apply(OperationArgs args, Applier applier, SlotWriter table, OperationContext composition, OperationState spatial) {
        SlotAnchor parent = (SlotAnchor) args.get(0);
        Object value = args.get(1);
        if (value instanceof TrackedValue) {
            composition.current.remember((TrackedValue) value);
            composition.tracker.record((TrackedValue) value);
        }
        // Precondition: insertDepth must be 0; otherwise RuntimeChecks.fail is called.
        if (table.insertDepth != 0) {
            RuntimeChecks.fail("Can only append a slot if not current inserting");
        }
        int slots = table.currentSlot;
        int searchIndex = table.currentSlotEnd;
        int index = table.anchorIndex(parent);
        // The data index of the group at index + 1; the new slot is written there.
        int anchor = table.dataIndex(table.groups, table.groupAddress(index + 1));
        table.currentSlot = anchor;
        table.currentSlotEnd = anchor;
        table.insertSlots(1, index);

        // Positions at or after the inserted slot shift by one
        if (slots >= anchor) {
            // For example, cursor 10 and end 12 with anchor 7 become 11 and 13, while a cursor at
            // 5 stays where it is.
            slots++;
            searchIndex++;
        }
        table.slots[anchor] = value;
        table.currentSlot = slots;
        table.currentSlotEnd = searchIndex;
    }
}
