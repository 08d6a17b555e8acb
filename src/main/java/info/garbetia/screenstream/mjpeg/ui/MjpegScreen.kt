package info.garbetia.screenstream.mjpeg.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import io.screenstream.mjpeg.MjpegState
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent
import unnamed.AccessUpdateLauncher
import unnamed.EditableState
import unnamed.EventSink
import unnamed.ImageUpdateLauncher
import unnamed.LinkItems
import unnamed.PreferenceItem
import unnamed.Router
import unnamed.RowItems
import unnamed.ScreenState
import unnamed.ScreenStreamComponents
import unnamed.SettingsFilter
import unnamed.SettingsGroup
import unnamed.SettingsHolder
import unnamed.SettingsScreenBuilder
import unnamed.SettingsState
import unnamed.TabState

/**
 * The stream tab: the MJPEG screen, one list (SettingsScreenBuilder's) of the stream's addresses, its
 * statistics, the settings search and the settings groups, with the settings that the search lets
 * through, open as the user opens them.
 */
@Composable
fun MjpegScreen(tabState: TabState) {
    val context = LocalContext.current
    val settings = remember { KoinJavaComponent.get<SettingsHolder>(SettingsHolder::class.java) }
    val values = remember(settings) { settings.settingsFlow.map { (it as SettingsState).value } }.collectAsState(null)
    val addressState = remember { KoinJavaComponent.get<MjpegState>(MjpegState::class.java) }.addressState.collectAsState()
    val screenState = remember { mutableStateOf(ScreenState(null, EditableState.Editable)) }
    val expanded = remember { mutableStateOf(emptySet<SettingsGroup>()) }
    val eventSink = remember { EventSink() }
    val router = remember(context) { Router(context) }
    val scope = rememberCoroutineScope()
    val query = eventSink.query
    val filters = remember(query) { SettingsFilter.of(query, searchItems, context) }
    @Suppress("UNCHECKED_CAST")
    LazyColumn(content = SettingsScreenBuilder(tabState, scope, settings, addressState, screenState, null, null, values, expanded, router, eventSink, filters) as LazyListScope.() -> Unit)
}

/** The settings that the search looks through, group by group. */
@Suppress("UNCHECKED_CAST")
private val searchItems: List<PreferenceItem> =
    ImageUpdateLauncher.items + RowItems.items + (ScreenStreamComponents.settingItems as List<PreferenceItem>) + LinkItems.items + AccessUpdateLauncher.items
