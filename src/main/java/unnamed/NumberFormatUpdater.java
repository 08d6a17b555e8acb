/*
 * Holds one of two actions chosen by constructor and recorded in kind; the untyped fields first,
 * second and third are cast back according to kind inside invoke. Kind 0 copies current into both
 * int states and the picker, then sets state to true. Kind 1 reads state as text, parses it with
 * the NumberFormat, reports a change only for an accepted value that differs from current, and
 * then calls onDone.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback that either applies a picked number to picker state (kind 0) or parses and commits
 * typed text (kind 1): the confirm of the automation group's count dialog.
 */
public final class NumberFormatUpdater implements Function0 {
    /**
     * 0 for the picker constructor and 1 for the text constructor; invoke sends any non-zero kind
     * down the text path.
     */
    public final byte kind;
    public final int current;
    /**
     * first, second and third change type by kind: picker, start state and end state for kind 0;
     * NumberFormat, change callback and done callback for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * A Boolean flag for kind 0; the typed String for kind 1.
     */
    public final MutableState state;

    public NumberFormatUpdater(int current, PickerState picker, MutableIntState startState, MutableIntState endState, MutableState state) {
        this.kind = 0;
        this.current = current;
        this.first = picker;
        this.second = startState;
        this.third = endState;
        this.state = state;
    }

    public NumberFormatUpdater(NumberFormat numberFormat, int current, Function1 onChange, Function0 onDone, MutableState state) {
        this.kind = 1;
        this.first = numberFormat;
        this.current = current;
        this.second = onChange;
        this.third = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int current = this.current;
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.second).setIntValue(current);
                ((MutableIntState) this.third).setIntValue(current);
                ((PickerState) this.first).select(current);
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                NumberFormat numberFormat = (NumberFormat) this.first;
                Function1 onChange = (Function1) this.second;
                Function0 onDone = (Function0) this.third;
                // A null result, like an out-of-range one, suppresses the change callback.
                Integer parsed = LayoutUtil.parseInteger((String) this.state.getValue(), numberFormat);
                // only values from 10 to 1800 are accepted
                if (parsed != null) {
                    int value = parsed.intValue();
                    if (10 > value || value >= 1801) {
                        parsed = null;
                    }
                }
                // Submitting the unchanged value fires no change. With current 60, typing 60 only
                // closes, while typing 90 first sends ValueEvent(90).
                if (parsed != null && parsed.intValue() != current) {
                    onChange.invoke(new ValueEvent(parsed, (byte) 2));
                }
                // Runs in every case, including unparsable or rejected input.
                onDone.invoke();
                break;
        }
        return unit;
    }
}
