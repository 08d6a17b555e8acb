/*
 * Runs one of two suspend actions, chosen by kind. With 0, the receiver must be a CoroutineScope,
 * and the call waits frame after frame until that scope is no longer active. Any other kind treats
 * the receiver as a Ktor routing context and answers with allow and CORS headers and an empty 204
 * status.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import io.ktor.http.HttpStatusCode as ResponseStatus
import io.ktor.server.routing.RoutingContext as RouteScope
import io.ktor.util.reflect.TypeInfo as ResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class CorsHandler(
    val kind: Byte
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            0 -> {
                val owner = receiver as CoroutineScope
                while (owner.coroutineContext.isActive) {
                    // Each pass suspends until the next frame of the context's frame clock, so the
                    // loop ends only once the scope is cancelled or completed.
                    withFrameNanos { _: Long -> }
                }
            }
            else -> {
                val call = (receiver as RouteScope).call
                call.response.headers.append("Allow", "GET, OPTIONS", true)
                call.response.headers.append("Access-Control-Allow-Origin", "*", true)
                call.response.headers.append("Access-Control-Allow-Methods", "GET, OPTIONS", true)
                call.response.headers.append("Access-Control-Allow-Headers", "Content-Type, Range", true)
                val status = ResponseStatus.NoContent
                val statusClass = ResponseStatus::class
                var statusType: KType? = null
                try {
                    statusType = typeOf<ResponseStatus>()
                } catch (e: Throwable) {
                    // the response type is sent without a Kotlin type then
                }
                // Sending the status object as the message sets that status with no body.
                call.respond(status, ResponseType(statusClass, statusType))
            }
        }
    }
}
