/*
 * Runs as a suspending block: it takes the holder's mutex, gives the updater the stored
 * SettingsValues, wraps the result in a new SettingsState and returns what updateData returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import info.garbetia.screenstream.common.settings.JsonPreferencesStore
import kotlinx.coroutines.sync.withLock

/**
 * One settings update: under the holder's lock, the updater's values replace the stored ones.
 */
class UpdateBlock(
    val holder: SettingsHolder,
    val updater: (SettingsValues) -> SettingsValues,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> SettingsState {
    /**
     * withLock frees the mutex even when the updater or the write throws, and the exception goes
     * on to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): SettingsState = holder.lock.withLock {
        @Suppress("UNCHECKED_CAST")
        (holder.preferences as JsonPreferencesStore<SettingsState>).updateData { SettingsState(updater(it.value)) }
    }
}
