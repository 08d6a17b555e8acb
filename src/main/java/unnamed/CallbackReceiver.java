/*
 * Dispatches a broadcast to one stored callback, chosen by the kind byte. With kind 0 the callback
 * is a Function0 that runs only for the screen-off action. With any other kind it is a
 * ReceiverTarget that is notified on every broadcast, whatever its action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackReceiver extends BroadcastReceiver {
    public final byte kind;
    public final Object callback;

    public CallbackReceiver(Object callback, byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;

        // Only kind 0 is tested; every other byte takes the default branch, so the stored callback
        // must be a ReceiverTarget there or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                action = null;
                // A null intent leaves action null, which never equals the screen-off string, so
                // no callback runs.
                if (intent != null) {
                    action = intent.getAction();
                }
                if (Intrinsics.areEqual(action, "android.intent.action.SCREEN_OFF")) {
                    Function0 onScreenOff = (Function0) this.callback;
                    onScreenOff.invoke();
                }
                break;
            default:
                ReceiverTarget target = (ReceiverTarget) this.callback;
                target.onReceived();
                break;
        }
    }
}
