/*
 * Small lambda classes that give the port dialog its remembered starting values and its open and
 * close actions. Each one either returns a value held since construction or writes a Boolean into
 * a dialog state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import java.text.NumberFormat
import java.util.Locale

// The remembered values and the actions of the HTTP-port row and its dialog (HttpPortSetting); each
// byte is its lambda group's kind.

/** The locale that the dialog formats the port in. */
class LocaleInit(private val locale: Locale, kind: Byte) : () -> Locale {
    override fun invoke() = locale
}

/** The port that the dialog starts from. */
class IntStateInit(private val value: Int, kind: Byte) : () -> Int {
    override fun invoke() = value
}

/** The dialog's text: the port, formatted. */
class PortTextInit(private val format: NumberFormat, private val port: Int, kind: Byte) : () -> MutableState<String> {
    /**
     * The starting text goes through the NumberFormat, so it can carry locale grouping, such as a
     * separator inside 8080, and has to be read back with a matching format.
     */
    override fun invoke() = mutableStateOf(format.format(port))
}

/** Whether the dialog shows: not at first. */
class DialogStateInit(kind: Byte) : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}

/** The row's click: shows the dialog. */
class ShowDialogAction(private val showDialog: MutableState<Any?>, kind: Byte) : () -> Unit {
    /**
     * Sets the state to true; DismissDialogAction writes false into a state of the same type.
     */
    override fun invoke() {
        showDialog.value = true
    }
}

/** The dialog's end: hides it and gives the focus back to the row. */
class DismissDialogAction(private val focus: DialogFocus, private val showDialog: MutableState<Any?>, kind: Byte) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        focus.requester.requestFocus()
    }
}

/** The focus of a row that opens a dialog. */
class DialogFocus(@JvmField val requester: FocusRequester)
