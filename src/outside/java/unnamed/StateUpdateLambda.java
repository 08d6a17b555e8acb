package unnamed;

/**
 * Updates the counter or selection state; the case byte picks which part of the packed counter, or
 * the selection, is changed.
 */
public final class StateUpdateLambda implements ActionHandler {

	public final byte caseIndex;
	public final Counter counter;
	public final ComposeState selection;

	public StateUpdateLambda(final ComposeState selection, final Counter counter) {
		this.caseIndex=0;
		this.selection = selection;
		this.counter = counter;
	}
	public StateUpdateLambda(final Counter counter, final ComposeState selection, final byte caseIndex){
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
			SelectionState selectionState = (SelectionState)value;
			AnnotatedText key = selectionState.current;
			// Compared before the new selection is stored, so this still reads the old text.
			boolean flag = ArgumentChecker.areEqual(key.text, ((SelectionState) selection.getValue()).current.text);
			unit = Unit.INSTANCE;
			selection.setValue(selectionState);
			// The counter is reparsed only when the text changed, and is left as is when the text
			// is not a number.
			if (!flag) {
				Number number = ItemTexts.toNumber(key.text);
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
