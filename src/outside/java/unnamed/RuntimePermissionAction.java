/*
 * Implements a ParamState holding six captured objects and a kind byte. Kind 0 refreshes a
 * SaveableEntry from its captures. Every other kind builds a RuntimePermissionRequest from the
 * same six objects and kind and returns the result of its invoke.
 */
package unnamed;

import android.app.Activity;

import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt;

import java.util.Map;

public final class RuntimePermissionAction implements ParamState {

    public final byte kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;
    public final Object captured6;

    public RuntimePermissionAction(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5, Object captured6, byte kind) {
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
        byte kind = this.kind;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        Object captured3 = this.captured3;
        Object captured4 = this.captured4;
        Object captured5 = this.captured5;
        Object captured6 = this.captured6;

        switch (kind) {
            case 0: {
                SaveableEntry entry = (SaveableEntry) captured1;
                EntrySaver saver = (EntrySaver) captured2;
                StateRegistry route = (StateRegistry) captured3;
                String path = (String) captured4;
                Object[] inputs = (Object[]) captured6;
                UnitResult result = UnitResult.INSTANCE;

                boolean changed = false;
                // changed records whether the registry or the key differs. The saver, the value
                // (captured5) and the inputs are overwritten on every call regardless.
                if (entry.registry != route) {
                    entry.registry = route;
                    changed = true;
                }
                if (!ArgumentChecker.areEqual(entry.key, path)) {
                    entry.key = path;
                    changed = true;
                }
                entry.saver = saver;
                entry.value = captured5;
                entry.inputs = inputs;
                StateHolder2 recomposeScope = entry.registration;
                // Re-register only when the registry or key changed.
                if (recomposeScope != null && changed) {
                    // An entry with no registration stays unregistered even if its key changed.
                    // Otherwise the old registration is removed from its list and cleared before
                    // register() is called again.
                    recomposeScope.removeFromList();
                    entry.registration = null;
                    entry.register();
                }
                return result;
            }
            case 1:
            default:
                // Kind 1 and any other kind are delegated, with kind passed through unchanged.
                return new RuntimePermissionRequest(captured1, captured2, captured3, captured4, captured5, captured6, kind).invoke();
        }
    }
}
