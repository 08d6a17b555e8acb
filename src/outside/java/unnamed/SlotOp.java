/*
 * Slot-table edits replayed against a node applier, a slot writer and a remember tracker. Each
 * singleton picks its branch by kind and reads its inputs from ctx by position. Kind 0 builds a
 * node from a factory, records it at its anchor, inserts it top-down and descends into it. Kind 1
 * climbs back up and inserts the anchored node bottom-up. Kinds 2 and 3 write a value into a slot,
 * in the anchored group or the current group respectively, and retire the value it replaces.
 */
package unnamed;

public final class SlotOp extends SlotOperation {
    public static final SlotOp STORE_VALUE = new SlotOp(1, 2, (byte) 0);
    public static final SlotOp LOAD_NODE = new SlotOp(1, 1, (byte) 1);
    public static final SlotOp STORE_NODE = new SlotOp(1, 2, (byte) 2);
    public static final SlotOp LOAD_CHILD = new SlotOp(1, 1, (byte) 3);

    public final byte kind;

    public SlotOp(int a, int b, byte kind) {
        super(a, b, (byte) 1);
        this.kind = kind;
    }

    @Override
    public final void execute(OperationArgs ctx, NodeApplier frame, SlotWriter controller, RememberTracker ec, OperationErrorContext handler) {
        switch (kind) {
            case 0: {
                // ctx object 0 is a factory invoked here to create the node; object 1 is the
                // anchor and int 0 is the insertion index.
                Object instance = ((ParamState) ctx.objectAt(0)).invoke();
                SlotAnchor owner = (SlotAnchor) ctx.objectAt(1);
                int index = ctx.intAt(0);

                // The node is stored in the writer before the applier inserts it and moves down
                // into it. Kind 1 begins with up(), undoing that descent.
                controller.updateNode(controller.anchorIndex(owner), instance);
                frame.insertTopDown(index, instance);
                frame.down(instance);
                break;
            }
            case 1: {
                SlotAnchor owner = (SlotAnchor) ctx.objectAt(0);
                int index = ctx.intAt(0);

                // Climbs to the parent first, then inserts the node stored at the anchor bottom-up
                // at index.
                frame.up();
                Object attached = controller.node(controller.anchorIndex(owner));
                frame.insertBottomUp(index, attached);
                break;
            }
            case 2: {
                Object value = ctx.objectAt(0);
                SlotAnchor owner = (SlotAnchor) ctx.objectAt(1);
                int index = ctx.intAt(0);

                // A remembered holder entering the slot is taken out of the abandoning set and
                // added to the remembering set, so it sits in only one of them.
                if (value instanceof RememberedHolder) {
                    RememberedHolder entered = (RememberedHolder) value;
                    ec.abandoning.remove(entered);
                    ec.remembering.add(entered);
                }

                // set returns the replaced value. A remembered holder is forgotten, a releasable
                // node is released, and any other value is simply dropped.
                Object previous = controller.set(controller.anchorIndex(owner), index, value);
                if (previous instanceof RememberedHolder) {
                    ec.forget((RememberedHolder) previous);
                } else if (previous instanceof ReleasableNode) {
                    ((ReleasableNode) previous).release();
                }
                break;
            }
            default: {
                Object value = ctx.objectAt(0);
                int index = ctx.intAt(0);

                if (value instanceof RememberedHolder) {
                    RememberedHolder entered = (RememberedHolder) value;
                    ec.abandoning.remove(entered);
                    ec.remembering.add(entered);
                }

                // Writes into whichever group the writer is currently positioned at, rather than
                // an anchored one.
                Object previous = controller.set(controller.currentGroup, index, value);
                if (previous instanceof RememberedHolder) {
                    ec.forget((RememberedHolder) previous);
                } else if (previous instanceof ReleasableNode) {
                    ((ReleasableNode) previous).release();
                }
                break;
            }
        }
    }

    @Override
    public final SlotAnchor getNode(OperationArgs ctx) {
        // Kinds 0 and 1 report their own anchor, read from object 1 and object 0 because kind 0
        // keeps its factory at 0. Other kinds defer to the base class.
        switch (kind) {
            case 0:
                return (SlotAnchor) ctx.objectAt(1);
            case 1:
                return (SlotAnchor) ctx.objectAt(0);
            default:
                return super.getNode(ctx);
        }
    }
}
