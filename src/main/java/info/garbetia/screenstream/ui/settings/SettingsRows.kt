package info.garbetia.screenstream.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
