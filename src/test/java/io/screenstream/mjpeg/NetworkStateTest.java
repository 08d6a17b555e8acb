package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;
import info.garbetia.screenstream.AppLaunch;
import info.garbetia.screenstream.DeviceNetworks;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppOpsManager;
import unnamed.AddressCategory;
import unnamed.AddressFamily;
import unnamed.AddressState;
import unnamed.InterfaceType;
import unnamed.NetworkAddress;
import unnamed.NetworkError;
import unnamed.NetworkMonitor;
import unnamed.Origin;
import unnamed.SavedFilters;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {
    private int port;
    private ServiceController<? extends Service> service;

    /** Starts the stream from the launcher, on every interface, with the given saved address filter. */
    private MjpegState start(SavedFilters filter) throws Exception {
        port = StreamClient.freePort();
        // The settings are written before launch, so the service started below runs with this port
        // and filter. Only the network section changes; the other sections are copied through
        // unchanged.
        AppLaunch.updateSettings(values -> values.copy(values.getAccess(), values.getImage(),
                values.getNetwork().copy(port, "0.0.0.0", filter), values.getBehavior(), values.getWebPage()));
        service = AppLaunch.answerConsent(AppLaunch.launch().get(), Activity.RESULT_OK);
        // MjpegState is fetched after the service has started, and the tests check its address
        // state directly rather than going through HTTP.
        return KoinJavaComponent.get(MjpegState.class);
    }

    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void reportedAddressesAreTheStreamsUntilTheirNetworkIsLost() throws Exception {
        MjpegState state = start(new SavedFilters(0, null, null, null));
        Network wifi = DeviceNetworks.report(7, NetworkCapabilities.TRANSPORT_WIFI, "192.168.1.20", "2001:db8::20");
        assertEquals(List.of(
                new NetworkAddress(new Origin("192.168.1.20", port), AddressFamily.IPv4, InterfaceType.Wifi, AddressCategory.Private),
                new NetworkAddress(new Origin("2001:db8:0:0:0:0:0:20", port), AddressFamily.IPv6, InterfaceType.Wifi, AddressCategory.Public)),
                state.getAddressState().getValue().getAddresses());
        DeviceNetworks.lose(wifi);
        // Losing the network removes every address it brought, leaving an empty list.
        assertEquals(List.of(), state.getAddressState().getValue().getAddresses());
    }

    @Test
    public void savedFilterDropsAnAddressFamily() throws Exception {
        // The filter is built with the IPv4 family.
        MjpegState state = start(new SavedFilters(1, Set.of(AddressFamily.IPv4), null, null));
        DeviceNetworks.report(7, NetworkCapabilities.TRANSPORT_ETHERNET, "10.0.0.5", "fd00::5");
        List<NetworkAddress> addresses = state.getAddressState().getValue().getAddresses();
        assertEquals(1, addresses.size());
        assertEquals("10.0.0.5", addresses.get(0).getOrigin().host);
    }

    @Test
    public void screenOffStopsTheStreamAndOtherBroadcastsDoNot() throws Exception {
        start(new SavedFilters(0, null, null, null));
        Application app = RuntimeEnvironment.getApplication();
        // Each broadcast is followed by idle(), which runs the receiver queued on the main looper
        // before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // A screen-on broadcast must leave the service running.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen-off makes the service stop itself, which the service shadow records.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void missingLocalNetworkPermissionIsReportedUntilCheckedAgain() throws Exception {
        MjpegState state = start(new SavedFilters(0, null, null, null));
        // The permission has not been granted at start, so the first state already reports
        // PermissionDenied.
        assertEquals(NetworkError.PermissionDenied, state.getAddressState().getValue().getError());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(NetworkMonitor.LOCAL_NETWORK_PERMISSION);
        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        appOps.setMode(NetworkMonitor.LOCAL_NETWORK_OP, Process.myUid(), "other.app", AppOpsManager.MODE_IGNORED);
        // Granting the permission alone does not clear the error. The op change here is for
        // another package name, and the state stays unchanged until checkAgain.
        assertEquals(NetworkError.PermissionDenied, state.getAddressState().getValue().getError());
        state.getNetworkMonitor().checkAgain();
        // After checkAgain the granted permission counts, and the ignored op of the other package
        // is not applied to this app.
        assertNull(state.getAddressState().getValue().getError());
        appOps.setMode(NetworkMonitor.LOCAL_NETWORK_OP, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Turning off the op for this app's own package reports PermissionDenied again with no
        // checkAgain call.
        assertEquals(NetworkError.PermissionDenied, state.getAddressState().getValue().getError());
    }
}
