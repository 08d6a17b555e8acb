/*
 * Applies one Int to whichever target kind selects. Most kinds return a copy of an
 * RtspSettings.Data with a single field replaced. The others copy a UiState or an
 * AppSettings.Data, build an address through NetworkHelper, or re-enter the current snapshot. Any
 * kind above 8, like 9 or 12, falls into the autoChangePinOnColdStart branch.
 */
package unnamed

import info.garbetia.screenstream.rtsp.internal.rtsp.server.NetworkHelper
import info.garbetia.screenstream.rtsp.settings.RtspSettings
import info.garbetia.screenstream.settings.AppSettings
import java.net.InetAddress

// Single-argument callback; `kind` selects which setting or action `value` is applied to.
class ValueHolder3(
    val value: Int,
    val kind: Byte,
) : ValueFunction {

    /**
     * owner is accepted and discarded; only value and kind are kept.
     */
    constructor(owner: Any?, value: Int, kind: Byte) : this(value, kind)

    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> {
            p1 as RtspSettings.Data
            p1.copy(enablePip = value)
        }
        1 -> {
            p1 as UiState
            // value is passed as the tenth optional argument. The remaining slots get null, false
            // or 0.0, together with the mask 3583.
            UiState.copyWithDefaults(p1, null, false, null, null, 0.0, null, null, null, null, value, null, null, 3583)
        }
        2 -> {
            p1 as EffectScope
            val snapshot = SnapshotScope.current()
            val observer = snapshot?.readObserver()
            // This case ignores value. It enters the current snapshot, which may be null, then
            // restores it using the observer read beforehand.
            SnapshotScope.restore(snapshot, SnapshotScope.enter(snapshot), observer)
            UnitValue.INSTANCE
        }
        3 -> {
            NetworkHelper.createAddress(value, p1 as InetAddress)
        }
        4 -> {
            p1 as AppSettings.Data
            p1.copy(value)
        }
        5 -> {
            p1 as RtspSettings.Data
            p1.copy(keepAwake = value)
        }
        6 -> {
            p1 as RtspSettings.Data
            p1.copy(enablePin = value)
        }
        7 -> {
            p1 as RtspSettings.Data
            p1.copy(enableIPv6 = value)
        }
        8 -> {
            p1 as RtspSettings.Data
            p1.copy(serverPort = value)
        }
        else -> {
            p1 as RtspSettings.Data
            p1.copy(autoChangePinOnColdStart = value)
        }
    }
}
