/*
 * Compose rows and dialogs for the automation and web-page settings. Each public control shows one
 * value. It reports a change by passing onUpdate a lambda that copies RowSettings or LinkSettings
 * with one field replaced. The count and colour rows keep a saveable shown flag that opens their
 * dialog. The dialogs call onUpdate only from OK. In the colour dialog, an int colour and its hex
 * text are kept in step through StateUpdateLambda and ItemTexts.updateItem.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import info.garbetia.screenstream.R
import info.garbetia.screenstream.ui.settings.InputDialog
import info.garbetia.screenstream.ui.settings.LabeledField
import info.garbetia.screenstream.ui.settings.SettingSwitchRow
import info.garbetia.screenstream.ui.settings.SettingValueRow
import info.garbetia.screenstream.ui.settings.ValueField

// The rows of the automation and web-page groups, which RowContentLambda calls by their owners'
// names: each shows its setting, and hands a change to onUpdate (the group's SettingsUpdateFunction)
// as an updater of the group's settings.

@Composable
private fun ItemRow(item: PreferenceItem, onClick: () -> Unit, value: @Composable () -> Unit) =
    SettingValueRow(0, stringResource(item.title), stringResource(item.summary), onClick, Modifier, value)

/**
 * Used by the selected and expanded settings: the toggled value goes straight to onChange, with no
 * dialog and no shown flag.
 */
@Composable
private fun SwitchItem(item: PreferenceItem, checked: Boolean, onChange: (Boolean) -> Unit) =
    SettingSwitchRow(checked, stringResource(item.title), stringResource(item.summary), onChange, null, false)

/** A web-page icon's setting: a choice of the icons. */
@Composable
private fun IconChoice(item: PreferenceItem, icon: IconValue, onChange: (IconValue) -> Unit) {
    Text(stringResource(item.title), Modifier.padding(16.dp, 4.dp))
    // Options follow IconValue's declaration order (None, Link, Info), and exactly one radio
    // button is on because icon equals one entry.
    for (option in IconValue.entries) {
        // key(option) ties each row's composition to its enum value rather than to its place in
        // the loop.
        key(option) {
            // The whole row is the click target, and the lambda ignores the toggle state, so
            // clicking the option already chosen reports it again.
            Row(Modifier.toggleable(icon == option, null, true, Role(3)) { _ -> onChange(option) }.padding(16.dp, 4.dp)) {
                RadioButton(icon == option, null)
                // None's icon is 0, so its row draws no picture instead of asking painterResource
                // for resource 0.
                if (option.icon != 0) Icon(painterResource(option.icon), null, Modifier.size(24.dp))
                Text(stringResource(option.label))
            }
        }
    }
}

/** The count's dialog: OK saves a number from 10 to 1800 (NumberFormatUpdater), and the error text shows while the text is none. */
@Composable
fun CountDialog(count: Int, enabled: Boolean, onChange: (Any?) -> Unit, onDismiss: () -> Unit) {
    // The item gives the title, the summary, and, in texts[0], the error shown under the field.
    val item = CountRowItem.INSTANCE
    val format = SettingsUi.rememberNumberFormat(null, currentComposer, 0, 1)
    @Suppress("UNCHECKED_CAST")
    val text = rememberSaveable(init = LazyStringTask(format.format(count), 4) as () -> MutableState<Any?>)
    // This is null when the text does not parse or lies outside 10..1800. Typing 5 parses to 5,
    // which takeIf drops, so the error shows; typing 60 passes.
    val number = LayoutUtil.parseInteger(text.value as String, format)?.takeIf { it in 10..1800 }
    @Suppress("UNCHECKED_CAST")
    InputDialog(stringResource(item.title), NumberFormatUpdater(format, count, onChange, onDismiss, text) as () -> Unit, stringResource(item.summary)) {
        ValueField(text, if (number == null) stringResource(item.texts[0]) else null, enabled)
    }
}

/** The colour's dialog: its hex text and its red, green and blue channels change it (StateUpdateLambda), OK saves it. */
@Composable
private fun ColorDialog(color: ValueKey, onUpdate: (Any?) -> Unit, onDismiss: () -> Unit) {
    val item = ColorRowItem.INSTANCE
    // The colour as an int, seeded through LazyStringTask kind 0 from the hex; it is held with
    // plain remember, so unlike the text it is not saved across configuration changes.
    val counter = remember { mutableIntStateOf(LazyStringTask(color.hex, 0).invoke() as Int) }
    @Suppress("UNCHECKED_CAST")
    val text = rememberSaveable(init = LazyStringTask(color.hex, 1) as () -> MutableState<Any?>)
    InputDialog(stringResource(item.title), {
        // OK saves the int, not the text. "#%06X" pads it to six upper-case digits, so 255 becomes
        // #0000FF and 0x3366CC becomes #3366CC.
        onUpdate { it: RowSettings -> it.copy(color = ValueKey("#%06X".format(counter.intValue))) }
        onDismiss()
    }, stringResource(item.summary)) {
        @Suppress("UNCHECKED_CAST")
        TextField(text.value as String, StateUpdateLambda(text, counter) as (String) -> Unit, Modifier.fillMaxWidth())
        // The error shows while the text is not exactly six hex digits, with or without a leading
        // #.
        if (ItemTexts.toNumber(text.value as String) == null) Text(stringResource(item.texts[0]))
        for ((index, label) in listOf(R.string.mjpeg_pref_automation_red, R.string.mjpeg_pref_automation_green, R.string.mjpeg_pref_automation_blue).withIndex()) {
            key(index) {
                // Kind index + 1 gives 1 for red, 2 for green and 3 for blue; the int state comes
                // first and the text second, the reverse of the text field's lambda.
                val channel = StateUpdateLambda(counter, text, (index + 1).toByte())
                Row {
                    Text(stringResource(label))
                    // Shifting by 16 - 8 * index and masking with 255 takes one byte. For 0x3366CC
                    // that gives red 0x33 (51), green 0x66 (102) and blue 0xCC (204). Dragging the
                    // slider truncates the float to an int.
                    Slider((counter.intValue shr (16 - 8 * index) and 255).toFloat(), { channel(it.toInt()) }, Modifier.weight(1f), valueRange = 0f..255f)
                }
            }
        }
    }
}

object StateFactory {
    /** The count: its row shows it, and a click opens its dialog. */
    @JvmStatic
    @Composable
    fun countRow(count: Int, onUpdate: (Any?) -> Unit) {
        // Saveable, so an open dialog is shown again after a configuration change.
        var shown by rememberSaveable { mutableStateOf(false) }
        ItemRow(CountRowItem.INSTANCE, { shown = true }) { Text(count.toString()) }
        // The dialog runs inside PortSettingItemFailure's own restart group, always enabled, and
        // its onDismiss hides it again.
        if (shown) ResultFailure.PortSettingItemFailure(count, true, onUpdate, { shown = false }, currentComposer, 0)
    }
}

object ItemControls {
    /** The colour: its row shows it, and a click opens its dialog. */
    @JvmStatic
    @Composable
    fun colorControl(color: ValueKey, onUpdate: (Any?) -> Unit) {
        var shown by rememberSaveable { mutableStateOf(false) }
        ItemRow(ColorRowItem.INSTANCE, { shown = true }) {
            Box(Modifier.size(24.dp).background(0xFF000000 or (LazyStringTask(color.hex, 0).invoke() as Int).toLong())) {}
            Text(color.hex)
        }
        // The dialog's OK action clears shown after it saves.
        if (shown) ColorDialog(color, onUpdate) { shown = false }
    }

    /**
     * The chosen option replaces only trailingIcon; the other link fields are copied unchanged.
     */
    @JvmStatic
    @Composable
    fun trailingIconControl(icon: IconValue, onUpdate: (Any?) -> Unit) =
        IconChoice(TrailingIconRowItem.INSTANCE, icon) { value -> onUpdate { it: LinkSettings -> it.copy(trailingIcon = value) } }
}

object ItemChips {
    @JvmStatic
    @Composable
    fun checkedChip(checked: Boolean, onUpdate: (Any?) -> Unit) {
        // One updater serves both paths, setting checked to the value it is given.
        val change = { on: Boolean -> onUpdate { it: RowSettings -> it.copy(checked = on) } }
        // A row click sends the inverse of the shown value, while the checkbox sends its own new
        // value.
        ItemRow(CheckedRowItem.INSTANCE, { change(!checked) }) { Checkbox(checked, change) }
    }

    /**
     * Works like trailingIconControl, but the choice replaces leadingIcon.
     */
    @JvmStatic
    @Composable
    fun leadingIconChip(icon: IconValue, onUpdate: (Any?) -> Unit) =
        IconChoice(LeadingIconRowItem.INSTANCE, icon) { value -> onUpdate { it: LinkSettings -> it.copy(leadingIcon = value) } }
}

object ItemSwitches {
    @JvmStatic
    @Composable
    fun selectedSwitch(selected: Boolean, onUpdate: (Any?) -> Unit) =
        SwitchItem(SelectedRowItem.INSTANCE, selected) { on -> onUpdate { it: RowSettings -> it.copy(selected = on) } }
}

object ItemSliders {
    /**
     * Built like selectedSwitch, but it sets expanded.
     */
    @JvmStatic
    @Composable
    fun expandedSlider(expanded: Boolean, onUpdate: (Any?) -> Unit) =
        SwitchItem(ExpandedRowItem.INSTANCE, expanded) { on -> onUpdate { it: RowSettings -> it.copy(expanded = on) } }
}

object ItemTexts {
    /** The colour dialog's colour and its hex text, set to color. */
    @JvmStatic
    fun updateItem(counter: MutableIntState, text: MutableState<Any?>, color: Int) {
        // The int is set first, then its text without a #, so 0x3366CC gives "3366CC". A value
        // above 0xFFFFFF gives more than six digits, which toNumber rejects.
        counter.intValue = color
        text.value = "%06X".format(color)
    }

    /** The colour of a hex text ("RRGGBB" or "#RRGGBB"), or null if the text is none. */
    @JvmStatic
    fun toNumber(text: String): Number? = if (text.matches(Regex("#?[0-9A-Fa-f]{6}"))) text.takeLast(6).toInt(16) else null

    /**
     * Each edit is handed on at once as an updater that sets title; there is no dialog or OK step.
     */
    @JvmStatic
    @Composable
    fun titleText(title: String, onUpdate: (Any?) -> Unit) =
        LabeledField(stringResource(TitleRowItem.INSTANCE.title), title, { value -> onUpdate { it: LinkSettings -> it.copy(title = value) } }, true)
}

object ItemFields {
    /** The link's URL, and whether the link shows. */
    @JvmStatic
    @Composable
    fun urlField(url: String, enabled: Boolean, onUpdate: (Any?) -> Unit) {
        // The URL is handed on with each edit, the same way as the title.
        LabeledField(stringResource(UrlRowItem.INSTANCE.title), url, { value -> onUpdate { it: LinkSettings -> it.copy(url = value) } }, true)
        // These are the same string ids that UrlRowItem lists as its extra texts.
        SettingSwitchRow(enabled, stringResource(R.string.mjpeg_pref_web_enabled), stringResource(R.string.mjpeg_pref_web_enabled_summary),
            { on -> onUpdate { it: LinkSettings -> it.copy(enabled = on) } }, null, false)
    }
}
