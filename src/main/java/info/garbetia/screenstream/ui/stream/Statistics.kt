/*
 * Shows live stream statistics from the shared StreamClients. Statistics collects the stats flow
 * and splits the clients by state. It hands ChartCard a content lambda that draws the first active
 * clients and, when there are more, a tappable summary row. Tapping that row sets a remembered
 * flag that opens a dialog with the full client list, and both dismiss paths clear it. ClientRow
 * draws one client, both here and in the full list's active section.
 */
package info.garbetia.screenstream.ui.stream

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import info.garbetia.screenstream.R
import java.text.NumberFormat
import org.koin.java.KoinJavaComponent
import unnamed.ChartCard
import unnamed.ClientInfo
import unnamed.ClientState
import unnamed.ClientsCallbacks
import unnamed.MjpegStatsContent
import unnamed.MultiStepLambda
import unnamed.StreamClients
import unnamed.TimePoint

/** How many active clients the statistics show; the full list shows them all. */
private const val SHOWN_CLIENTS = 3

/**
 * The stream's statistics: the traffic chart (KiB sent each second), the first active clients
 * under it, and the count of the other ones with the link that shows the full client list.
 */
@Composable
fun Statistics() {
    // The Koin lookup runs once and is kept across recompositions, so every recomposition reuses
    // the same StreamClients.
    val streamClients = remember { KoinJavaComponent.get<StreamClients>(StreamClients::class.java) }
    // Collecting as state recomposes this function on each new stats value, so the chart and the
    // rows follow the traffic as it changes.
    val stats = streamClients.stats.collectAsState().value
    val locale = LocalContext.current.resources.configuration.locales[0]
    // Both formats are rebuilt only when the first configured locale changes.
    val countFormat = remember(locale) { NumberFormat.getIntegerInstance(locale) }
    // At most one fraction digit is shown, so 1.234 shows as "1.2" and 1536 bytes (1.5 KiB) as
    // "1.5".
    val valueFormat = remember(locale) { NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = 1 } }
    var fullList by remember { mutableStateOf(false) }
    // Clients in any state other than Active or Disconnected land in neither list, so the full
    // list shows only these two groups.
    val active = ArrayList(stats.clients.filter { it.state == ClientState.Active })
    val disconnected = ArrayList(stats.clients.filter { it.state == ClientState.Disconnected })
    val shown = active.take(SHOWN_CLIENTS)
    // The summary row counts every client not shown here, disconnected ones included: 5 active and
    // 2 disconnected give 3 rows and a count of 4.
    val statsRow = rememberComposableLambda(-1721962530, true, MjpegStatsContent(countFormat, stats.clients.size - shown.size, MaterialTheme.colorScheme, 0))
    val clients: @Composable ColumnScope.() -> Unit = {
        shown.forEach { ClientRow(it, valueFormat) }
        if (stats.clients.size > shown.size) {
            // The row is shown only when some client is hidden, and tapping it opens the full
            // list.
            Column(Modifier.clickable { fullList = true }) { statsRow.invoke(this, currentComposer, 0) }
        }
    }
    // Converts bytes per interval into KiB per second: with a 500 ms interval, 51200 bytes give
    // 51200 * 1000 / 500 / 1024 = 100.
    val kibPerSecond = { point: TimePoint -> point.bytes * 1000.0 / StreamClients.INTERVAL_MS / 1024 }
    // clients is a ComposableLambda at run time, which the chart card calls with its column's scope.
    ChartCard.show(
        stringResource(R.string.mjpeg_stats_traffic), stringResource(R.string.mjpeg_stats_traffic_unit), valueFormat,
        clients as ComposableLambda, stats.traffic, StreamClients.INTERVAL_MS, kibPerSecond, currentComposer, 0,
    )
    // The dialog is part of the composition only while the flag is set; dismissing it from outside
    // or through the callbacks clears the flag.
    if (fullList) {
        Dialog({ fullList = false }) {
            val callbacks = ClientsCallbacks { fullList = false }
            @Suppress("UNCHECKED_CAST")
            LazyColumn(content = MultiStepLambda(active, disconnected, countFormat, callbacks, stats, valueFormat, 2) as LazyListScope.() -> Unit)
        }
    }
}

/** A client of the stream: its address, the KiB it was sent and whether its connection is slow. */
@Composable
fun ClientRow(client: ClientInfo, valueFormat: NumberFormat) {
    // Each row has 16 dp of horizontal padding and 4 dp of vertical padding.
    Column(Modifier.padding(16.dp, 4.dp)) {
        Text("${client.ip}:${client.remotePort}")
        // The byte count is shown in KiB, so 3072 bytes show as "3".
        Text(stringResource(R.string.mjpeg_stats_client_sent, valueFormat.format(client.completedJpegBytes / 1024.0)), color = MaterialTheme.colorScheme.outline)
        // The slow notice appears only for a client marked slow, drawn in the primary colour so it
        // stands out from the grey byte line.
        if (client.isSlow) Text(stringResource(R.string.mjpeg_stats_client_slow), color = MaterialTheme.colorScheme.primary)
    }
}
