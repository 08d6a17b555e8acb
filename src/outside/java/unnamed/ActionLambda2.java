/*
 * One-argument callback whose kind picks one of four actions using two captured objects and a
 * flag. Kind 0 sets a semantics label and description, kind 1 updates a selected snapshot, kind 2
 * places a placeable with an animated z-index, and every other kind sets a click action and text.
 * The two constructors differ only in parameter order.
 */
package unnamed;

public final class ActionLambda2 implements Function1 {
    public final byte kind;
    public final Object second;
    public final boolean flag;
    public final Object first;

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                String str = (String) second;
                String str2 = (String) first;
                Builder builder = (Builder) value;
                builder.getClass();
                // The label is set only when str is non-null. The description depends only on
                // flag, so it can be set even when str2 is null.
                if (str != null) {
                    Tooling.setLabel(builder, str);
                }
                if (flag) {
                    Tooling.setDescription(builder, str2);
                }
                return unit;
            case 1:
                StateCell selected = (StateCell) second;
                StateCell flagState = (StateCell) first;
                Snapshot snapshot = (Snapshot) value;
                snapshot.getClass();
                Info info = snapshot.info;
                // When flag is false, the snapshot replaces the selection only if its key matches
                // the current one. When flag is true, a different key first sets flagState to
                // false, and the selection is then always replaced.
                if (!flag) {
                    if (ArgumentChecker.equal(info.key, ((Snapshot) selected.getValue()).info.key)) {
                        selected.setValue(snapshot);
                    }
                } else {
                    if (!ArgumentChecker.equal(info.key, ((Snapshot) selected.getValue()).info.key)) {
                        flagState.setValue(Boolean.FALSE);
                    }
                    selected.setValue(snapshot);
                }
                return unit;
            case 2:
                Animated animated = (Animated) second;
                Placeable placeable = (Placeable) first;
                ((PlacementScope) value).placeWithZIndex(placeable, 0, 0, ((Number) animated.getValue()).floatValue() + (flag ? 5.0f : 0.0f));
                return unit;
            default:
                String str3 = (String) second;
                ActionTarget target = (ActionTarget) first;
                Builder builder2 = (Builder) value;
                if (flag) {
                    // The index is set to 0 only when flag is true.
                    Tooling.setIndex(builder2, 0);
                }
                SemanticsAction action = new SemanticsAction(target, (byte) 11);
                Handle[] properties = Tooling.properties;
                // The click action is stored with a null label and wraps target through
                // SemanticsAction of kind 11.
                builder2.set(Keys.onClick, new LabeledAction(null, action));
                Tooling.setText(builder2, str3);
                return unit;
        }
    }

    public ActionLambda2(Object obj, boolean z, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.flag = z;
        this.first = obj2;
    }

    public ActionLambda2(boolean z, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.flag = z;
        this.second = obj;
        this.first = obj2;
    }
}
