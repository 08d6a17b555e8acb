/*
 * Holds the image, access, automation and web-page group composables with their update helpers. It
 * also holds the connection rows, the search field, a number setting with its input dialog, and a
 * runner for prebuilt lambda bodies. Each group resolves its error text, gets a coroutine scope
 * tied to its composition, and uses the search filter to decide whether each row shows. The update
 * helpers start a coroutine that runs save, so each change ends in one updateSettings call that
 * replaces only the group's part.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import info.garbetia.screenstream.R
import info.garbetia.screenstream.ui.settings.InputDialog
import info.garbetia.screenstream.ui.settings.LabeledField
import info.garbetia.screenstream.ui.settings.SettingSwitchRow
import info.garbetia.screenstream.ui.settings.SettingValueRow
import info.garbetia.screenstream.ui.settings.ValueField
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// The MJPEG screen's settings groups, and the updates that save their changes: each update changes
// its group of the stored settings through SettingsHolder, and reports a failure through onUpdate
// with the group's error text.

private suspend fun save(settings: SettingsHolder, onUpdate: (String) -> Unit, key: String, change: (SettingsValues) -> SettingsValues) {
    try {
        settings.updateSettings(change)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the scope, as when the group leaves composition, is not
        // reported as a failed save.
        throw e
    } catch (e: Exception) {
        // Any other Exception is reported once, with key as the text; an Error is not caught here.
        onUpdate(key)
    }
}

/** The access settings with the given values in place of theirs. */
fun AccessSettings.copy(pinEnabled: Boolean = this.pinEnabled, pinPolicy: PinPolicy = this.pinPolicy, pin: PinValue? = this.pin, limitWrongPins: Boolean = this.limitWrongPins) =
    AccessSettings(63, pinEnabled, pinPolicy, pin, hidePinOnCaptureStart, limitWrongPins, blockMinutes)

/** The connection group's network update (SettingsUpdateAdapter's kinds 4 and 5). */
class NetworkUpdateBlock(
    private val settings: SettingsHolder,
    private val onUpdate: (String) -> Unit,
    private val key: String,
    private val updater: (NetworkSettings) -> NetworkSettings,
    state: State<*>,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    // Applies updater to the network part of the settings it receives and copies every other part
    // unchanged; failures follow save.
    override suspend fun invoke(scope: CoroutineScope) = save(settings, onUpdate, key) { it.copy(network = updater(it.network)) }
}

/** Shows one of the app's composable lambda bodies. */
@Composable
private fun Body(body: Any) {
    // Wraps body in a remembered composable lambda under a fixed key and runs it with changed 0,
    // which gives it no skip hints.
    rememberComposableLambda(-1609427531, true, body).invoke(currentComposer, 0)
}

/** A setting's number: its row shows it, and a click opens a dialog that takes a number in range. */
@Composable
private fun NumberItem(item: PreferenceItem, value: Int, range: IntRange, enabled: Boolean, onChange: (Int) -> Unit) {
    // Tracks whether the dialog is open; it is remembered at this call site, so each NumberItem
    // has its own.
    var shown by remember { mutableStateOf(false) }
    val title = stringResource(item.title)
    val summary = stringResource(item.summary)
    // A click on the row only opens the dialog; the row shows the stored value, not the draft.
    SettingValueRow(0, title, summary, { shown = true }, Modifier) { Text(value.toString()) }
    if (shown) {
        // Remembered inside the shown branch, so closing the dialog drops the draft and the next
        // opening starts again from the stored value.
        val text = remember { mutableStateOf<Any?>(value.toString()) }
        // Null unless the text is a whole number inside range. With 1..100, "42" gives 42, while
        // "0", "101", "4.2" and "" all give null.
        val number = (text.value as String).toIntOrNull()?.takeIf { it in range }
        InputDialog(title, {
            // Saves only when editing is allowed, the number is valid and it differs from the
            // stored one. Whenever this lambda runs, the dialog closes, so an invalid draft is
            // dropped.
            if (enabled && number != null && number != value) onChange(number)
            shown = false
        }, summary) {
            // A null number shows the item's first extra text as the field's error, so any item
            // used here needs at least one entry in texts.
            ValueField(text, if (number == null) stringResource(item.texts[0]) else null, enabled)
        }
    }
}

object ImageUpdateLauncher {
    /**
     * The scale item's one extra text is its error message, which NumberItem shows for an invalid
     * entry.
     */
    @JvmField
    val scaleItem = PreferenceItem(SettingsGroup.Image, R.string.mjpeg_pref_image_scale, R.string.mjpeg_pref_image_scale_summary, listOf(R.string.mjpeg_pref_image_scale_error))

    @JvmField
    val qualityItem = PreferenceItem(SettingsGroup.Image, R.string.mjpeg_pref_image_jpeg_quality, R.string.mjpeg_pref_image_jpeg_quality_summary, listOf(R.string.mjpeg_pref_image_jpeg_quality_error))

    /**
     * This item has no extra texts, so search matches it by title and summary only, and it is
     * never passed to NumberItem.
     */
    @JvmField
    val grayscaleItem = PreferenceItem(SettingsGroup.Image, R.string.mjpeg_pref_image_grayscale, R.string.mjpeg_pref_image_grayscale_summary, emptyList())

    /** The image group's settings, in its order. */
    @JvmField
    val items = listOf(CropRowDefaults.DEFAULT, scaleItem, qualityItem, grayscaleItem)

    /** The image settings group: the crop, the scale, the JPEG quality and grayscale, as the search filter lets them through. */
    @JvmStatic
    @Composable
    fun launch(image: ImageSettings, settings: SettingsHolder, editable: EditableState, onUpdate: (String) -> Unit, filter: Set<*>?, expanded: Boolean, onToggle: (Boolean) -> Unit) {
        // Resolved once per composition and handed to every row's adapter as the text reported
        // when a save fails.
        val errorText = stringResource(R.string.mjpeg_pref_image_save_error)
        // A State that always holds the latest editable value, so adapters built earlier still
        // have a way to see a later change.
        val editableState = rememberUpdatedState(editable)
        // Coroutines started for this group's saves are cancelled when the group leaves
        // composition, and save rethrows that cancellation.
        val scope = rememberCoroutineScope()
        // Every row checks this before calling its adapter, so nothing is saved while the settings
        // are not Editable.
        val enabled = editable == EditableState.Editable
        // The third argument is true exactly while a search query is active, because the filter is
        // null when there is no query.
        LayoutUtil.settingsGroup(expanded, onToggle, filter != null, SettingsGroup.Image, R.drawable.mjpeg_icon_settings_image, SettingsIcons.defaultIcon) {
            // A null filter shows every row; otherwise a row shows only when its item is in the
            // set.
            if (filter == null || CropRowDefaults.DEFAULT in filter) {
                // A new adapter is built at each composition of this row, and each row passes its
                // own kind byte.
                val onCrop = SettingsUpdateAdapter(scope, settings, onUpdate, errorText, editableState, 6)
                val crop = { checked: Boolean ->
                    if (enabled) onCrop { it: ImageSettings -> ImageSettings.copy(it, null, checked, null, null, 0.0, null, null, null, null, 0, null, null, 0xFFD) }
                }
                // A click asks for the opposite of the crop flag read in this composition.
                SettingValueRow(0, stringResource(R.string.mjpeg_pref_image_crop_enabled), stringResource(R.string.mjpeg_pref_image_crop_enabled_summary), { crop(!image.cropEnabled) }, Modifier) {
                    // The trailing content gets the same crop lambda, so it is also gated by
                    // enabled.
                    Body(SettingsContent(0, crop, image.cropEnabled))
                }
            }
            if (filter == null || scaleItem in filter) {
                val onScale = SettingsUpdateAdapter(scope, settings, onUpdate, errorText, editableState, 7)
                // scalePercent is truncated for display and for the no-change check, so 75.9 shows
                // as 75. The chosen whole number goes back as a Double.
                NumberItem(scaleItem, image.scalePercent.toInt(), 1..100, enabled) { onScale(ScaleSetter(it.toDouble())) }
            }
            if (filter == null || qualityItem in filter) {
                val onQuality = SettingsUpdateAdapter(scope, settings, onUpdate, errorText, editableState, 8)
                // Uses the same 1 to 100 range as scale and is compared against the stored
                // jpegQuality before saving.
                NumberItem(qualityItem, image.jpegQuality, 1..100, enabled) { quality ->
                    onQuality { it: ImageSettings -> ImageSettings.copy(it, null, false, null, null, 0.0, null, null, null, null, quality, null, null, 0xDFF) }
                }
            }
            if (filter == null || grayscaleItem in filter) {
                val onColorMode = SettingsUpdateAdapter(scope, settings, onUpdate, errorText, editableState, 9)
                // The cast is unchecked, so it never fails here; the type matters only when the
                // semantics run.
                @Suppress("UNCHECKED_CAST")
                val semantics = GrayscaleSemantics(image.colorMode, 6) as SemanticsPropertyReceiver.() -> Unit
                // The click passes a fixed ColorModeToggle rather than a value from this
                // composition, and does nothing unless enabled.
                SettingValueRow(0, stringResource(grayscaleItem.title), stringResource(grayscaleItem.summary), { if (enabled) onColorMode(ColorModeToggle(19)) }, Modifier.semantics(properties = semantics)) {
                    Body(GrayscaleIndicator(image.colorMode, 15))
                }
            }
        }
    }

    @JvmStatic
    fun updateImage(scope: CoroutineScope, settings: SettingsHolder, onUpdate: (String) -> Unit, key: String, state: State<*>, updater: (ImageSettings) -> ImageSettings) {
        // UNDISPATCHED runs save at once on the caller's thread, up to its first suspension; only
        // the image part of the settings is replaced.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { save(settings, onUpdate, key) { it.copy(image = updater(it.image)) } }
    }
}

/**
 * The access group has a single search item, which shows or hides all of its rows together.
 */
object AccessUpdateLauncher {
    /** The access group's settings. */
    @JvmField
    val items = listOf(AccessProtectionSettings.accessProtectionPreference)

    /**
     * The access settings group: PIN protection on and off, the PIN (four to eight digits, saved once
     * it is one), the PIN policy and the lockout after wrong PINs.
     */
    @JvmStatic
    @Composable
    fun launch(access: AccessSettings, settings: SettingsHolder, editable: EditableState, onUpdate: (String) -> Unit, filter: Set<*>?, expanded: Boolean, onToggle: (Boolean) -> Unit) {
        val errorText = stringResource(R.string.mjpeg_pref_access_save_error)
        val editableState = rememberUpdatedState(editable)
        val scope = rememberCoroutineScope()
        val enabled = editable == EditableState.Editable
        // Each call builds a new adapter with the given kind and applies the change to it at once;
        // kinds 0 to 3 tell the four rows apart.
        val update = { kind: Int, change: (AccessSettings) -> AccessSettings -> SettingsUpdateAdapter(scope, settings, onUpdate, errorText, editableState, kind.toByte())(change) }
        LayoutUtil.settingsGroup(expanded, onToggle, filter != null, SettingsGroup.Access, R.drawable.mjpeg_icon_settings_access, SettingsIcons.defaultIcon) {
            if (filter == null || AccessProtectionSettings.accessProtectionPreference in filter) {
                SettingSwitchRow(access.pinEnabled, stringResource(R.string.mjpeg_pref_access_protection), stringResource(R.string.mjpeg_pref_access_protection_summary),
                    { on -> if (enabled) update(0) { it.copy(pinEnabled = on) } }, null, false)
                // Keyed on the stored PIN, so any change to it resets the draft; a null PIN starts
                // the draft empty.
                var pin by remember(access.pin) { mutableStateOf(access.pin?.value ?: "") }
                LabeledField(stringResource(R.string.mjpeg_pref_access_pin), pin, { text ->
                    pin = text
                    // Every keystroke updates the draft, but only text that passes
                    // TokenFormat.isValid is saved, so each valid intermediate text is saved as
                    // well.
                    if (TokenFormat.isValid(text)) update(1) { it.copy(pin = PinValue(text)) }
                }, enabled)
                // Reads the draft rather than the stored PIN, so the hint shows while typing and
                // goes away once the text is valid.
                if (!TokenFormat.isValid(pin)) Text(stringResource(R.string.mjpeg_pref_access_pin_error), Modifier.padding(16.dp, 0.dp))
                Text(stringResource(R.string.mjpeg_pref_access_policy_label), Modifier.padding(16.dp, 4.dp))
                Text(stringResource(R.string.mjpeg_pref_access_policy_help), Modifier.padding(16.dp, 4.dp))
                // The pair's parts are cast when used, the first to PinPolicy and the label to an
                // Int resource; any other type throws.
                for ((policy, label) in AccessProtectionSettings.accessPolicyOptions) {
                    // Keys each row by its policy, so a row's state stays with that policy if the
                    // options are reordered.
                    key(policy) {
                        // The lambda ignores the toggled value and always picks this row's policy,
                        // even when that policy is already selected.
                        Row(Modifier.toggleable(access.pinPolicy == policy, null, enabled, Role(3)) { _ -> update(2) { it.copy(pinPolicy = policy as PinPolicy) } }.padding(16.dp, 4.dp)) {
                            RadioButton(access.pinPolicy == policy, null)
                            Text(stringResource(label as Int))
                        }
                    }
                }
                SettingSwitchRow(access.limitWrongPins, stringResource(R.string.mjpeg_pref_access_lockout), stringResource(R.string.mjpeg_pref_access_lockout_summary, access.blockMinutes),
                    { on -> if (enabled) update(3) { it.copy(limitWrongPins = on) } }, null, false)
            }
        }
    }

    @JvmStatic
    fun updateAccess(scope: CoroutineScope, settings: SettingsHolder, onUpdate: (String) -> Unit, key: String, state: State<*>, updater: (AccessSettings) -> AccessSettings) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { save(settings, onUpdate, key) { it.copy(access = updater(it.access)) } }
    }
}

/** A group's rows: RowContentLambda, in a column. */
@Composable
private fun Rows(rows: RowContentLambda) = Column {
    // Runs the rows lambda inside the Column, with the Column's scope as its receiver.
    rememberComposableLambda(-1609427532, true, rows).invoke(this, currentComposer, 0)
}

/**
 * Unlike the image and access groups, the automation group takes no EditableState, so its rows get
 * no enabled flag from here.
 */
object AutomationSettingsGroup {
    /** The automation settings group: its rows (RowContentLambda's case 0), as the search filter lets them through. */
    @JvmStatic
    @Composable
    fun launch(behavior: RowSettings, settings: SettingsHolder, onUpdate: (String) -> Unit, filter: Set<*>?, expanded: Boolean, onToggle: (Boolean) -> Unit) {
        val errorText = stringResource(R.string.mjpeg_pref_automation_save_error)
        val scope = rememberCoroutineScope()
        LayoutUtil.settingsGroup(expanded, onToggle, filter != null, SettingsGroup.Automation, R.drawable.mjpeg_icon_settings_automation, SettingsIcons.defaultIcon) {
            Rows(RowContentLambda(filter, behavior, scope, settings, onUpdate, errorText, 0))
        }
    }

    @JvmStatic
    fun updateBehavior(scope: CoroutineScope, settings: SettingsHolder, onUpdate: (String) -> Unit, key: String, updater: (RowSettings) -> RowSettings) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { save(settings, onUpdate, key) { it.copy(behavior = updater(it.behavior)) } }
    }
}

object WebPageSettingsGroup {
    /** The web-page settings group: its rows (RowContentLambda's case 2), as the search filter lets them through. */
    @JvmStatic
    @Composable
    fun launch(webPage: LinkSettings, settings: SettingsHolder, onUpdate: (String) -> Unit, filter: Set<*>?, expanded: Boolean, onToggle: (Boolean) -> Unit) {
        val errorText = stringResource(R.string.mjpeg_pref_web_save_error)
        val scope = rememberCoroutineScope()
        LayoutUtil.settingsGroup(expanded, onToggle, filter != null, SettingsGroup.WebPage, R.drawable.mjpeg_icon_settings_webpage, SettingsIcons.defaultIcon) {
            Rows(RowContentLambda(filter, webPage, scope, settings, onUpdate, errorText, 2))
        }
    }

    @JvmStatic
    fun updateWebPage(scope: CoroutineScope, settings: SettingsHolder, onUpdate: (String) -> Unit, key: String, updater: (LinkSettings) -> LinkSettings) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { save(settings, onUpdate, key) { it.copy(webPage = updater(it.webPage)) } }
    }
}

/** The connection group's settings that the search filter lets through: the HTTP port, and the address that the server listens on. */
@Composable
fun ConnectionItems(filter: Set<*>?, network: NetworkSettings, onPortChange: (Any?) -> Unit, editable: EditableState) {
    // Rows follow the order of settingItems; when a filter is set, items outside it are skipped.
    for (item in ScreenStreamComponents.settingItems) {
        if (filter != null && item !in filter) continue
        key(item) {
            // Compared by identity; every other item renders as the bind-address row.
            if (item === HttpPortSetting.item) {
                HttpPortSetting.httpPortItem(network.port, editable == EditableState.Editable, onPortChange, currentComposer, 0)
            } else {
                // The row is read-only: its click handler is null and the address text is shown as
                // it is.
                SettingValueRow(0, stringResource(NetworkSettings.item.title), stringResource(NetworkSettings.item.summary), null, Modifier) { Text(network.bindAddress) }
            }
        }
    }
}

/** The MJPEG screen's settings search: its field, whose text is the query. */
@Composable
fun SettingsSearch(eventSink: EventSink) {
    // Each edit writes the query straight into eventSink, and the field is always enabled.
    LabeledField(stringResource(R.string.mjpeg_settings_search), eventSink.query, { eventSink.query = it }, true)
}
