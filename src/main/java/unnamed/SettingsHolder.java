/*
 * Keeps the app settings in a JSON-backed preferences store, exposes the store's data as a flow,
 * and owns a mutex. The store is built from a serializer, a default state, a context-bound
 * function, one migration and a callback that refers back to this holder. Changes go through
 * updateSettings, which runs an update block on the default dispatcher.
 */
package unnamed;

import android.content.Context;

import info.garbetia.screenstream.common.settings.JsonPreferencesStore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class SettingsHolder {
    public final JsonPreferencesStore preferences;
    public final Flow settingsFlow;
    public final Mutex lock;
    public final CoroutineDispatcher appScope;

    public SettingsHolder(Context context) {
        this.appScope = Dispatchers.getIO();
        // Passes a SettingsState wrapping fresh SettingsValues as the default and a one-element
        // migration list; this is passed to the callback before the remaining fields are assigned.
        this.preferences = new JsonPreferencesStore(SettingsState.Companion.serializer(), new SettingsState(new SettingsValues()), new ContextFunction(context, (byte) 6), CollectionsKt.listOf(new SettingsMigration(context)), new SettingsCallback(this, (byte) 10), 8);
        this.settingsFlow = this.preferences.getData();
        this.lock = MutexKt.Mutex(false);
    }

    public final Object updateSettings(Function1 updater, Continuation completion) {
        Object withContext = BuildersKt.withContext(Dispatchers.getDefault(), new UpdateBlock(this, updater, null, (byte) 1), completion);
        // If the block suspends, the suspension marker is passed back so the caller resumes later;
        // otherwise the update finished and Unit is returned.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
