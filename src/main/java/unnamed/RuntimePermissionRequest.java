/*
 * A no-argument lambda that holds six captured values and a kind. When invoked, it casts the
 * captures to the parameter types of one RuntimePermissionHost function and calls it. Kind 1 calls
 * requestPermissions, with the activity first and the app settings fourth. Any other kind calls
 * handlePermissionResults, with the launcher first and the activity fifth. The captures must be
 * given in the order their kind expects, or invoke fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * RuntimePermissionHost's effects: kind 1 puts the permission to ask for in the request, kind 2
 * sends the request. RuntimePermissionAction's kinds 1 and 2 are this lambda.
 */
public final class RuntimePermissionRequest implements Function0 {
    public final byte kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;

    public RuntimePermissionRequest(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5, Object captured6, byte kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured5 = captured5;
        this.captured6 = captured6;
    }

    @Override
    public final Object invoke() {
        // Only 1 is tested; 2 and any other value take the default branch.
        switch (this.kind) {
            case 1: {
                RuntimePermissionHostKt.requestPermissions((Activity) captured1, (MutableState) captured2, (MutableState) captured3, (AppSettings) captured4, (MutableState) captured5, (Map) captured6);
                return Unit.INSTANCE;
            }
            default: {
                RuntimePermissionHostKt.handlePermissionResults((ActivityResultLauncher) captured1, (MutableState) captured2, (MutableState) captured3, (Map) captured4, (Activity) captured5, (MutableState) captured6);
                return Unit.INSTANCE;
            }
        }
    }
}
