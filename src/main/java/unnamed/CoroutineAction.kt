/*
 * Each message starts its own coroutine in the given scope, so invoke returns at once and showing
 * the message follows the scope's lifetime.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reports a settings group's failed save: its error text, through the screen's router, in the
 * screen's scope. The byte is its lambda group's kind.
 */
class CoroutineAction(private val scope: CoroutineScope, private val router: Router, kind: Byte) : (String) -> Unit {
    override fun invoke(message: String) {
        scope.launch { router.show(message) }
    }
}
