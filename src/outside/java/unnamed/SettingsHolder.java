package unnamed;

import android.content.Context;

import info.garbetia.screenstream.common.settings.JsonPreferencesStore;

/**
 * Owns the JSON-backed settings store, its data flow and a mutex for updates.
 */
public final class SettingsHolder {
    public final JsonPreferencesStore preferences;
    public final Flow settingsFlow;
    public final MutexLock lock;
    public final CoroutineDispatcherBase appScope;

    public SettingsHolder(Context context) {
        this.appScope = IoDispatcher.INSTANCE;
        // The store starts from default settings values and runs the migration against the given
        // context.
        this.preferences = new JsonPreferencesStore(SettingsState.Companion.serializer(), new SettingsState(new SettingsValues()), new ContextFunction(context, (byte) 6), ListFactory.listOf(new SettingsMigration(context)), new SettingsCallback(this, (byte) 10), 8);
        this.settingsFlow = this.preferences.getData();
        this.lock = new MutexLock();
    }

    public final Object updateSettings(ActionHandler updater, LambdaWithArity completion) {
        // The update runs on a fixed dispatcher; a suspension marker must be passed back so the
        // caller suspends, otherwise Unit signals completion.
        Object withContext = CoroutineBuildersKt.withContext(DispatcherHolder.dispatcher, new UpdateBlock(this, updater, null, (byte) 1), completion);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
