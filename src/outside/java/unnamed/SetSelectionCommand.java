/*
 * Edit command that sets a buffer's selection from a start and an end index. equals and hashCode
 * use the raw indices as given, not the adjusted ones.
 */
package unnamed;

public final class SetSelectionCommand implements BufferCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void applySelection(SelectionBuffer editingBuffer) {
        int i = this.start;
        int i2 = this.end;
        // The text length is read separately for each bound, and each bound is limited by
        // AbstractSocketAddress.clamp between 0 and that length.
        int l = editingBuffer.text.getLength();
        int s = AbstractSocketAddress.clamp(i, 0, l);
        int l2 = editingBuffer.text.getLength();
        int s2 = AbstractSocketAddress.clamp(i2, 0, l2);
        // Puts the smaller bound first, so indices 7 and 2 become setSelection(2, 7); equal bounds
        // take the else branch and give a collapsed selection.
        if (s < s2) {
            editingBuffer.setSelection(s, s2);
        } else {
            editingBuffer.setSelection(s2, s);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        if (this.start == setSelectionCommand.start && this.end == setSelectionCommand.end) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as start * 31 + end, so (1, 0) and (0, 31) share the hash 31 but are still
        // unequal.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return LabelFormat.join("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
