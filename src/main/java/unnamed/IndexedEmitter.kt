package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedEmitter(
    val source: SendChannel<IndexedValue<Any?>>,
    val index: Int
) : FlowCollector<Any?> {
    /**
     * Each value is tagged with this collector's index so a shared channel can tell the senders
     * apart.
     */
    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(index, value))
        // lets the other senders run before the next value
        yield()
    }
}
