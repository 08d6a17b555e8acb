package info.garbetia.screenstream.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A settings row that does something when clicked: its icon, title and summary. */
@Composable
fun SettingActionRow(iconRes: Int, title: String, summary: String, onClick: () -> Unit, modifier: Modifier?) {
    Row((modifier ?: Modifier).clickable(onClick = onClick).padding(16.dp, 12.dp)) {
        Icon(painterResource(iconRes), null, Modifier.size(24.dp))
        Column(Modifier.weight(1f).padding(16.dp, 0.dp)) {
            Text(title)
            Text(summary)
        }
    }
}

/** A settings row that turns something on and off: its title, summary and switch, under a divider if asked. */
@Composable
fun SettingSwitchRow(checked: Boolean, title: String, summary: String, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, showDivider: Boolean) {
    if (showDivider) HorizontalDivider()
    Row((modifier ?: Modifier).toggleable(checked, null, true, Role(2), onCheckedChange).padding(16.dp, 12.dp)) {
        Column(Modifier.weight(1f).padding(40.dp, 0.dp)) {
            Text(title)
            Text(summary)
        }
        Switch(checked, null)
    }
}

/** A settings row that shows a value after its icon (none for 0), title and summary; a click edits the value. */
@Composable
fun SettingValueRow(iconRes: Int, title: String, summary: String, onClick: (() -> Unit)?, modifier: Modifier, value: @Composable () -> Unit) {
    Row(modifier.then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp, 12.dp)) {
        if (iconRes != 0) Icon(painterResource(iconRes), null, Modifier.size(24.dp))
        Column(Modifier.weight(1f).padding(16.dp, 0.dp)) {
            Text(title)
            Text(summary)
        }
        value()
    }
}

/**
 * A dialog that asks for a value in its content, under its title and summary. OK confirms it, and so
 * does back, as its callers give it no other end; a confirm saves only a value that the setting takes.
 */
@Composable
fun InputDialog(title: String, onConfirm: () -> Unit, summary: String, content: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(title) },
        text = {
            Column {
                Text(summary)
                content()
            }
        },
    )
}

/** A text field after its label; a click on the label puts the focus in the field. */
@Composable
fun LabeledField(label: String, value: String, onValueChange: (String) -> Unit, enabled: Boolean) {
    val focus = remember { FocusRequester() }
    Row(Modifier.clickable { focus.requestFocus() }.padding(16.dp, 4.dp)) {
        Text(label)
        TextField(value, onValueChange, Modifier.weight(1f).focusRequester(focus), enabled)
    }
}

/** The field of a value's dialog, and under it the error while its text is not a value that the setting takes. */
@Composable
fun ValueField(text: MutableState<Any?>, error: String?, enabled: Boolean) {
    TextField(text.value as String, { text.value = it }, Modifier.fillMaxWidth(), enabled)
    if (error != null) Text(error)
}
