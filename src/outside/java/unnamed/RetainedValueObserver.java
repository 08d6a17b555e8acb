/*
 * Remember callbacks for one retained value. Construction rejects a value that implements
 * RememberCallbacks without also being a RetainHandle. When the observer is remembered while the
 * retained flag is set, the flag is cleared and the handle's onRetain is invoked with
 * CoroutineUtils.DEFAULT; the result is stored as the handle's retireCallback. When abandoned, the
 * observer passes the owner and value to the registry's release.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.ui.RtspPermissionActionsKt$rememberRtspPermissionActions$lambda$1$0$$inlined$onRetire$1;

public final class RetainedValueObserver implements RememberCallbacks {
    public RetainRegistry arguments;
    public final RetainOwner owner;
    public boolean retained;
    public final Object value;

    @Override
    public final void onAbandoned() {
        arguments.release(owner, value);
    }

    @Override
    public final void onForgotten() {
        Object obj = this.value;
        if (obj instanceof RetainHandle) {
            ((RetainHandle) obj).getClass();
        }
    }

    @Override
    public final void onRemembered() {
        Object obj = this.value;
        // Clearing the flag first means that later onRemembered calls on this observer do not
        // invoke onRetain again.
        if ((obj instanceof RetainHandle) && this.retained) {
            this.retained = false;
            RetainHandle handle = (RetainHandle) obj;
            handle.retireCallback = (RtspPermissionActionsKt$rememberRtspPermissionActions$lambda$1$0$$inlined$onRetire$1) handle.onRetain.invoke(CoroutineUtils.DEFAULT);
        }
    }

    public RetainedValueObserver(RetainOwner owner, Object value, RetainRegistry registry, boolean retained) {
        this.owner = owner;
        this.value = value;
        this.retained = retained;
        this.arguments = registry;
        if (value instanceof RememberCallbacks) {
            if (!(value instanceof RetainHandle)) {
                ErrorUtils.throwForValue(value, "' must also implement RetainObserver.",
                        "Retained a value that implements RememberObserver but not RetainObserver. To receive the correct callbacks, the retained value '");
                throw null;
            }
            return;
        }
    }
}
