/*
 * Holds the state that the streaming service publishes and the screens read: address changes come
 * in through apply, and the service sets and clears the monitor as the stream starts and stops.
 */
package io.screenstream.mjpeg

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AddressState
import unnamed.AddressStateChanged
import unnamed.NetworkMonitor
import unnamed.StateChange

/**
 * The MJPEG stream's state (one, from Koin) that the app's screens read: the addresses at which
 * the running stream can be reached, and the running stream's network monitor (null while no
 * stream runs), which checks the local-network permission again on request.
 */
class MjpegState {
    /**
     * The flow is writable only here; readers get the read-only view below, and it starts with no
     * addresses and no error.
     */
    private val addresses = MutableStateFlow(AddressState(emptyList(), null))
    val addressState: StateFlow<AddressState> = addresses.asStateFlow()

    /**
     * Volatile because the service replaces this field while screens may read it from other
     * threads.
     */
    @Volatile
    var networkMonitor: NetworkMonitor? = null

    fun apply(change: StateChange) {
        // Every other kind of StateChange is ignored.
        if (change is AddressStateChanged) addresses.value = change.state
    }
}
