/*
 * The query is snapshot state starting empty, so composables that read it recompose when it is
 * set.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** What the MJPEG screen's settings search is given: the query typed in its field. */
class EventSink {
    var query: String by mutableStateOf("")
}
