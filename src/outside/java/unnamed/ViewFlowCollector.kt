/*
 * A coroutine scope tied to a view. collectWith stores the request paired with the owner in
 * pending and then suspends until cancelled, so the call never returns normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope

class ViewFlowCollector(
    val view: View,
    val owner: SessionOwner,
    val source: CoroutineScope
) : CoroutineScope by source {
    val pending = AtomicReference<Any?>(null)

    suspend fun collectWith(request: SessionRequest): Nothing {
        val initializer = { _: CoroutineScope -> request to owner }
        val session: suspend (Any?) -> Nothing = { awaitCancellation() }
        coroutineScope {
            val created = initializer(this)
            pending.set(created)
            session(created)
        }
    }
}
