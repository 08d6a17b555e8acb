package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the counter or selection state; the case byte picks which part of the packed counter, or
 * the selection, is changed. The counter is the colour dialog's colour (0xRRGGBB), the selection its
 * hex text: case 0 takes the typed text, 1 the red channel, 2 the green and the others the blue.
 */
public final class StateUpdateLambda implements Function1 {

	public final byte caseIndex;
	public final MutableIntState counter;
	public final MutableState selection;

	public StateUpdateLambda(final MutableState selection, final MutableIntState counter) {
		this.caseIndex=0;
		this.selection = selection;
		this.counter = counter;
	}
	public StateUpdateLambda(final MutableIntState counter, final MutableState selection, final byte caseIndex){
		this.caseIndex = caseIndex;
		this.counter = counter;
		this.selection = selection;
	}
	@Override
	public Object invoke(Object value) {
		Unit unit;
		if(caseIndex==2){
			unit = Unit.INSTANCE;
			// Replaces bits 8 to 15 of the counter with the new value, e.g. 0x123456 with 0xAB
			// gives 0x12AB56; the value is not masked to a byte.
			ItemTexts.updateItem(counter, selection, counter.getIntValue() & 0xff00ff | ((Integer) value).intValue() << 8);
			return unit;
		}else if(caseIndex==1) {
			unit = Unit.INSTANCE;
			// Keeps the low 16 bits and places the value above them, e.g. 0x123456 with 0xAB gives
			// 0xAB3456.
			ItemTexts.updateItem(counter, selection, counter.getIntValue() & 65535 | ((Integer) value).intValue() << 16);
			return unit;
		}else if(caseIndex==0) {
			String selectionState = (String) value;
			String key = selectionState;
			// Compared before the new selection is stored, so this still reads the old text.
			boolean flag = Intrinsics.areEqual(key, (String) selection.getValue());
			unit = Unit.INSTANCE;
			selection.setValue(selectionState);
			// The counter is reparsed only when the text changed, and is left as is when the text
			// is not a number.
			if (!flag) {
				Number number = ItemTexts.toNumber(key);
				if (number != null) {
					counter.setIntValue(number.intValue());
				}
			}
			return unit;
		}else {
			unit = Unit.INSTANCE;
			// Replaces the low byte, e.g. 0x123456 with 0xAB gives 0x1234AB.
			ItemTexts.updateItem(counter, selection, counter.getIntValue() & 0xffff00 | ((Integer) value).intValue());
			return unit;
		}
	}
}
