package info.garbetia.screenstream.common.settings

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps a value in a JSON file: reads it on first use, running the migrations over it, and writes
 * the file on each update that changes it. The file is read and written in the context ioContext
 * gives.
 */
class JsonPreferencesStore<T>(
    private val serializer: KSerializer<T>,
    private val defaultValue: T,
    private val produceFile: () -> File,
    private val migrations: List<(T) -> T>,
    private val ioContext: () -> CoroutineContext,
    // No flag is read: the code gives none a meaning.
    @Suppress("UNUSED_PARAMETER") flags: Int,
) {
    private val json = Json { ignoreUnknownKeys = true }
    private val mutex = Mutex()
    private var state: MutableStateFlow<T>? = null

    val data: Flow<T> = flow { emitAll(mutex.withLock { current() }) }

    suspend fun updateData(transform: (T) -> T): T = mutex.withLock {
        val state = current()
        val value = transform(state.value)
        if (value != state.value) {
            withContext(ioContext()) { produceFile().writeText(json.encodeToString(serializer, value)) }
            state.value = value
        }
        value
    }

    private suspend fun current(): MutableStateFlow<T> = state ?: withContext(ioContext()) {
        val file = produceFile()
        val stored = if (file.exists()) json.decodeFromString(serializer, file.readText()) else defaultValue
        MutableStateFlow(migrations.fold(stored) { value, migration -> migration(value) })
    }.also { state = it }
}
