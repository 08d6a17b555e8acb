/*
 * Draws the connection group's HTTP-port setting. httpPortItem shows a settings row with the port
 * and keeps a saved flag for whether the edit dialog is open; while it is set, it composes
 * portEditorDialog with a dismiss action built from the focus handle and that flag. The dialog
 * keeps the typed text in saved state seeded from the initial port and a locale number format,
 * validates it on every recomposition, and hands the input dialog a confirm action holding the
 * text state, format and callbacks. Both restart through lambdas carrying their original
 * arguments.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import info.garbetia.screenstream.R
import java.text.NumberFormat
import java.util.Locale

/**
 * The connection group's HTTP-port setting: its item, its row (the port, which opens the dialog)
 * and its dialog, which accepts a port from 1024 to 65535. The two functions came from AppUtils.kt.
 */
@OptIn(InternalComposeApi::class)
object HttpPortSetting {
    /**
     * Shared by the row and the dialog for title and summary; its error list holds the port error
     * string the dialog shows.
     */
    @JvmField
    val item = PreferenceItem(SettingsGroup.Connection, R.string.mjpeg_pref_connection_http_port, R.string.mjpeg_pref_connection_http_port_summary, listOf(R.string.mjpeg_pref_connection_http_port_error))

    @JvmStatic
    public fun portEditorDialog(
        port: Int,
        enabled: Boolean,
        onPortChange: (Any?) -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // This key names the restart group that endRestartGroup closes on every path. Worked
        // flags: with changed 0 and nothing changed, dirty is 2|16|128|1024 = 1170, and 1170 &
        // 0x493 is 1170, so the body may skip; a changed port gives 1172, masked to 1168, so it
        // runs.
        composer.startRestartGroup(388355559)
        // Each parameter takes two bits of the flags: 4 means changed and 2 means unchanged,
        // and so on for the higher pairs. The caller's changed bits are merged in.
        val dirty = changed or (if (composer.changed(port)) 4 else 2) or
                (if (composer.changed(enabled)) 32 else 16) or
                (if (composer.changedInstance(onPortChange)) 256 else 128) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
        // The body is skipped only when every parameter is known to be unchanged and the
        // caller allows skipping.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // The first locale of the current configuration is read as a composition local, so a
            // locale change recomposes the dialog.
            val locale: Locale = (composer.consume(LocalConfiguration) as Configuration).locales.get(0)
            val localeChanged = composer.changed(locale)
            var localeInit: Any? = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            // The initializer is rebuilt on a locale change or an empty slot, so it always
            // captures the locale of the current composition.
            if (localeChanged || localeInit === empty) {
                localeInit = LocaleInit(locale, 11.toByte())
                composer.updateRememberedValue(localeInit)
            }
            val rememberedLocale = Saveables.rememberSaveable(-1165211622, localeInit as () -> Any?, composer, 0) as Locale
            // The format is built from the locale the saveable returns, not from the configuration
            // read above.
            val format: NumberFormat = SettingsUi.rememberNumberFormat(rememberedLocale, composer, 0, 0)
            // Only a changed port resets the remembered initial value. When the port has not
            // changed, the saved text survives recomposition.
            val portChanged = (dirty and 0xe) == 4
            var portInit: Any? = composer.rememberedValue()
            if (portChanged || portInit === empty) {
                portInit = IntStateInit(port, 3.toByte())
                composer.updateRememberedValue(portInit)
            }
            val initialPort = (Saveables.rememberSaveable(-2056817302, portInit as () -> Any?, composer, 0) as Number).toInt()
            // The text initializer is rebuilt when the format instance or the initial port
            // changes; rememberSaveableState passes no inputs, so it runs only when no text is
            // saved yet.
            val textChanged = composer.changedInstance(format) or composer.changed(initialPort)
            var textInit: Any? = composer.rememberedValue()
            if (textChanged || textInit === empty) {
                textInit = PortTextInit(format, initialPort, 0.toByte())
                composer.updateRememberedValue(textInit)
            }
            // The state's value is read as a String below, so the text initializer must produce
            // one.
            val textState = ComposeHelpers.rememberSaveableState(
                MutableState::class.java,
                textInit as () -> Any?,
                composer,
                0
            ) as MutableState<Any?>
            // A port is accepted only if it parses with the locale format and lies in
            // 1024..65535. Anything else shows the error string.
            val range = IntRange(1024, 65535)
            // For example 8080 passes, while 80 or 70000 parse but fall outside the range, and
            // text that yields null also gets the error.
            val parsedPort: Int? = LayoutUtil.parseInteger(textState.value as String, format)
            val error: String?
            if (parsedPort != null && range.contains(parsedPort)) {
                // The empty replace group keeps the group structure the same in both branches.
                composer.startReplaceGroup(-1140782410)
                composer.endReplaceGroup()
                error = null
            } else {
                // A group key different from the valid branch's lets the runtime tell the two
                // branches apart when validity flips.
                error = ComposeHelpers.stringInGroup(
                    composer,
                    -1140863443,
                    R.string.mjpeg_pref_connection_http_port_error,
                    composer,
                    false
                )
            }
            val item: PreferenceItem = HttpPortSetting.item
            val title: String = RuntimeHelpers.resolveString(item.title, composer)
            val summary: String = RuntimeHelpers.resolveString(item.summary, composer)
            // The confirm callback is rebuilt whenever any value it captures changes.
            // Otherwise it would confirm with stale state.
            val confirmChanged = composer.changed(textState) or composer.changedInstance(format) or
                    ((dirty and 0x70) == 32) or composer.changed(initialPort) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
            // Locally remembered values are checked with composer.changed and parameters through
            // dirty: 32, 256 and 2048 mark enabled, onPortChange and onDismiss as changed.
            var onConfirm: Any? = composer.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                // It is given the text state object rather than its current string.
                val confirm = PortSettingAction(format, enabled, initialPort, onPortChange, onDismiss, textState)
                composer.updateRememberedValue(confirm)
                onConfirm = confirm
            }
            // The content lambda is remembered under a fixed key and updated with the newly built
            // PortDialogContent on each pass.
            SettingsUi.inputDialog(
                title,
                onConfirm as () -> Unit,
                summary,
                false,
                ComposableLambdas.remember(
                    1043041173,
                    PortDialogContent(format, textState, error, rememberedLocale, enabled, 0.toByte()),
                    composer
                ),
                composer,
                24576,
                8
            )
        } else {
            // Skipping the group's contents keeps the slot table aligned, so endRestartGroup still
            // closes the right group.
            composer.skipToGroupEnd()
        }
        // A scope comes back only when the body read something that can invalidate it; its restart
        // lambda gets the caller's changed flags, not dirty.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DispatchingFunction2(port, enabled, onPortChange, onDismiss, changed, 0.toByte()) as (Composer, Int) -> Unit)
        }
    }

    @JvmStatic
    public fun httpPortItem(
        port: Int,
        enabled: Boolean,
        onPortChange: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Worked flags: with changed 0 and nothing changed, dirty is 2|16|128 = 146, and 146 &
        // 0x93 is 146, so the body may skip; a changed port gives 148, masked to 144, so it runs.
        composer.startRestartGroup(-585604373)
        val dirty = (if (composer.changed(port)) 4 else 2) or changed or
                (if (composer.changed(enabled)) 32 else 16) or
                (if (composer.changedInstance(onPortChange)) 256 else 128)
        // This uses the same skip rule as portEditorDialog, applied to three parameters.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The row's format is asked for without a locale, unlike the dialog's, which passes
            // its saved locale.
            val format: NumberFormat = SettingsUi.rememberNumberFormat(null, composer, 0, 1)
            var dialogInit: Any? = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            // The dialog-visible state is created once and kept across recompositions through
            // rememberSaveable.
            if (dialogInit === empty) {
                dialogInit = DialogStateInit(11.toByte())
                composer.updateRememberedValue(dialogInit)
            }
            val showDialog = ComposeHelpers.rememberSaveableState(
                MutableState::class.java,
                dialogInit as () -> Any?,
                composer,
                48
            ) as MutableState<Any?>
            // The focus handle depends on the dialog flag; its requester is attached to the row,
            // and the dismiss action also takes the handle.
            val focus: DialogFocus = SettingsUi.rememberFocus(showDialog.value as Boolean, composer)
            val item: PreferenceItem = HttpPortSetting.item
            val title: String = RuntimeHelpers.resolveString(item.title, composer)
            val summary: String = RuntimeHelpers.resolveString(item.summary, composer)
            // The click action holds the state object, so it is rebuilt only when that object
            // changes, not when its value flips.
            val showChanged = composer.changed(showDialog)
            var onClick: Any? = composer.rememberedValue()
            if (showChanged || onClick === empty) {
                onClick = ShowDialogAction(showDialog, 17.toByte())
                composer.updateRememberedValue(onClick)
            }
            SettingsUi.settingsRow(
                title,
                summary,
                R.drawable.mjpeg_icon_settings_ethernet,
                onClick as () -> Unit,
                Modifier.focusRequester(focus.requester),
                null,
                ComposableLambdas.remember(1807356066, PortItemLambda(format, port, enabled), composer),
                composer,
                1572864,
                32
            )
            // The flag is saveable, so an open dialog stays open across configuration changes and
            // process recreation.
            if (showDialog.value as Boolean) {
                composer.startReplaceGroup(418310007)
                // The dismiss action is remade if either the flag state or the focus handle
                // instance changes.
                val dismissChanged = composer.changed(showDialog) or composer.changedInstance(focus)
                var onDismiss: Any? = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = DismissDialogAction(focus, showDialog, 5.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                // Only the bits for port, enabled and onPortChange are forwarded. The dialog
                // computes the bits for onDismiss itself.
                portEditorDialog(port, enabled, onPortChange, onDismiss as () -> Unit, composer, dirty and 0x3fe)
                composer.endReplaceGroup()
            } else {
                // Each branch opens a distinct, balanced group, so toggling the dialog does
                // not shift the slots after it.
                composer.startReplaceGroup(418463767)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            // Like the dialog's, this restart lambda carries the original arguments and the
            // unmerged changed flags, so dirty is rebuilt on restart.
            scope.updateScope(PortItemLambda(port, enabled, onPortChange, changed) as (Composer, Int) -> Unit)
        }
    }
}
