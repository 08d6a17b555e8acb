/*
 * Deferred action whose behaviour is chosen by caseId, with five generic slots that hold different
 * argument types in each case. invoke casts the slots to the types its case expects, runs it and
 * returns Unit. Case 0 dispatches to a Dispatcher, case 1 reports a changed measurement, case 2
 * routes a click through double-click protection, and every other id launches a coroutine that
 * applies a config.
 */
package unnamed;

import android.content.res.Resources;

import info.garbetia.screenstream.common.ui.DoubleClickProtection;
import info.garbetia.screenstream.rtsp.ui.RtspState;

public final class DispatchRunnable implements ParamState {
    /**
     * Selects the branch in invoke. The slots must be filled in the order that branch casts them,
     * or invoke throws ClassCastException.
     */
    public final byte caseId;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;

    public DispatchRunnable(Object slot1, Object slot2, Object slot3, Object slot4, Object slot5, byte caseId) {
        this.caseId = caseId;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
    }

    @Override
    public final Object invoke() {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                ((Dispatcher) this.slot1).dispatch((ParamState) this.slot2, (Target) this.slot3, (String) this.slot4, (Direction) this.slot5);
                return unit;
            case 1:
                {
                    ActionHandler handler = (ActionHandler) this.slot1;
                    ToggleHandler toggle = (ToggleHandler) this.slot2;
                    ComposeState pendingState = (ComposeState) this.slot3;
                    Measurable current = (Measurable) this.slot4;
                    Measurable previous = (Measurable) this.slot5;
                    // Runs only while the pending flag is set, then clears it and re-enables the
                    // toggle, so one request reports at most once. Example: if current measures
                    // 320 and previous measures 300, the handler gets ValueHolder(320); if both
                    // measure 300, nothing is sent but the flag is still cleared.
                    if ((Boolean) pendingState.getValue()) {
                        int newWidth = current.measure();
                        if (newWidth != previous.measure()) {
                            handler.invoke(new ValueHolder(newWidth, (byte) 1));
                        }
                        pendingState.setValue(Boolean.FALSE);
                        toggle.setEnabled(true);
                    }
                    return unit;
                }
            case 2:
                {
                    DoubleClickProtection protection = (DoubleClickProtection) this.slot1;
                    RtspState state = (RtspState) this.slot2;
                    ActionHandler handler = (ActionHandler) this.slot3;
                    ClickEvent event = (ClickEvent) this.slot4;
                    ComposeState composeState = (ComposeState) this.slot5;
                    // The click action is wrapped so that the protection object decides whether it
                    // runs.
                    protection.processClick(new ClickAction(state, handler, event, composeState, (byte) 6));
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.slot1;
                    Resources resources = (Resources) this.slot2;
                    Config config = (Config) this.slot3;
                    Session session = (Session) this.slot4;
                    ActionHandler handler = (ActionHandler) this.slot5;
                    CoroutineBuildersKt.launch$default(scope, null, null, new ApplyConfig(resources, config, session, handler, null, (byte) 14), 3);
                    return unit;
                }
        }
    }
}
