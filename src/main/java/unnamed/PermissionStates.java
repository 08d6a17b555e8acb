/*
 * Builds the initial MutableState for one of two permission values, chosen by kind. Both states
 * use structural equality, so setting a value equal to the current one notifies no reader.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.SnapshotStateKt;
import info.garbetia.screenstream.settings.AppSettings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The first values of RuntimePermissionHost's states: for kind 28, the permission to ask for; for
 * the others, the permissions whose rationale the system showed. ActionInvoker's kind 28 and its
 * last kind are this lambda.
 */
public final class PermissionStates implements Function0 {
    /**
     * 28 picks the notification case; every other value reads the permissions whose rationale was
     * observed.
     */
    public final byte kind;
    public final Object arg;

    public PermissionStates(Object arg, byte kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Object value = this.arg;
        switch (this.kind) {
            case 28:
                Activity activity = (Activity) value;
                Permission permission = Permission.Notifications;
                // Yields the notification permission when it is still missing, or null once it has
                // been granted.
                return SnapshotStateKt.mutableStateOf(permission.isGranted(activity) ? null : permission, SnapshotStateKt.structuralEqualityPolicy());
            default:
                AppSettings appSettings = (AppSettings) value;
                // The settings are read once here and copied into a new list, so later settings
                // changes do not reach this state unless it is set again.
                return SnapshotStateKt.mutableStateOf(CollectionsKt.toList((Iterable) ((AppSettings.Data) appSettings.getData().getValue()).getPermissionsWithObservedRationale()), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
