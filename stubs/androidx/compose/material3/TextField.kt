// Stand-in for Compose material3's TextField (androidx.compose.material3), which is not served for
// Android: an EditText that shows value and hands each edit to onValueChange; a click puts the focus
// in it.
package androidx.compose.material3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

/**
 * Unlike material3's TextField, this has no label, placeholder or keyboard options, and the text
 * colour is always textColor(0).
 */
@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val textColor = textColor(0)
    ViewNode({ context ->
        EditText(context).apply {
            setOnClickListener { it.requestFocus() }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    @Suppress("UNCHECKED_CAST")
                    (tag as ((String) -> Unit)?)?.invoke(s.toString())
                }
            })
        }
    }, modifier, { view: EditText ->
        view.tag = null
        if (view.text.toString() != value) view.setText(value)
        view.tag = onValueChange
        view.isEnabled = enabled
        view.setTextColor(textColor)
    })
}
