package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.net.NetworkCapabilities;
import android.os.Looper;
import io.screenstream.mjpeg.MjpegState;
import io.screenstream.mjpeg.MjpegStreamingModuleService;
import java.net.InetAddress;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import unnamed.NetworkAddress;
import unnamed.NetworkMonitor;

/** The app's host, not a test: started by the README's start command, it runs until it is stopped. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out; // the app's log, with the analytics stand-in's events
        AppLaunch.serveOnLoopback(Integer.getInteger("port", 8080));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NetworkMonitor.LOCAL_NETWORK_PERMISSION);
        Activity activity = AppLaunch.launch().get();
        System.out.println("Started " + activity.getClass().getName() + "; screen capture allowed");
        ServiceController<? extends Service> service = AppLaunch.answerConsent(activity, Activity.RESULT_OK);
        DeviceNetworks.report(100, NetworkCapabilities.TRANSPORT_ETHERNET, InetAddress.getLoopbackAddress().getHostAddress());
        MjpegState state = KoinJavaComponent.get(MjpegState.class);
        for (NetworkAddress address : state.getAddressState().getValue().getAddresses()) {
            String base = "http://" + address.getOrigin().host + ":" + address.getOrigin().port;
            System.out.println("MJPEG stream: " + base + MjpegStreamingModuleService.STREAM_PATH);
            System.out.println("Single JPEG:  " + base + MjpegStreamingModuleService.JPEG_PATH);
        }
        System.out.println("Stop with Ctrl-C, or give -Dseconds=N to stop the stream after N seconds");
        long seconds = Long.getLong("seconds", Long.MAX_VALUE / 1000);
        for (long waited = 0; waited < seconds * 1000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        service.destroy();
    }
}
