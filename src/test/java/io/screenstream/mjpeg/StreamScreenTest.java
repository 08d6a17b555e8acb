/*
 * Checks what the stream tab shows: every address the stream can be reached at, each with its QR
 * code, and the dialogs for a missing or switched-off local-network permission. start writes
 * network settings that bind all interfaces on a free port, launches the app, grants consent and
 * lets the UI settle, so the stream tab is on screen. Screen reads and taps the UI,
 * DeviceNetworks.report supplies a network, and Robolectric shadows control the permission and its
 * app op.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import info.garbetia.screenstream.AppLaunch;
import info.garbetia.screenstream.DeviceNetworks;
import info.garbetia.screenstream.R;
import info.garbetia.screenstream.Screen;
import io.nayuki.qrcodegen.QrCode;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.NetworkMonitor;
import unnamed.SavedFilters;

@RunWith(RobolectricTestRunner.class)
public class StreamScreenTest {
    /**
     * Robolectric's application, whose shadow grants permissions, records started activities and
     * gives the app ops service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private int port;
    private ServiceController<? extends Service> service;

    /** Starts the app from the launcher, and the stream on every interface; the stream tab is the first. */
    private Activity start() throws Exception {
        port = StreamClient.freePort();
        AppLaunch.updateSettings(values -> values.copy(values.getAccess(), values.getImage(),
                values.getNetwork().copy(port, "0.0.0.0", new SavedFilters(0, null, null, null)), values.getBehavior(), values.getWebPage()));
        Activity activity = AppLaunch.launch().get();
        service = AppLaunch.answerConsent(activity, Activity.RESULT_OK);
        Screen.settle();
        return activity;
    }

    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void streamTabShowsTheStreamsAddresses() throws Exception {
        // The permission is granted before start, so the local-network dialog, which the other
        // test shows appearing without it, does not cover the address lines.
        shadowOf(app).grantPermissions(NetworkMonitor.LOCAL_NETWORK_PERMISSION);
        Activity activity = start();
        DeviceNetworks.report(7, NetworkCapabilities.TRANSPORT_WIFI, "192.168.1.20", "2001:db8::20");
        // Settling lets the reported network reach the tab before its lines are read.
        Screen.settle();
        List<String> lines = Screen.lines(activity);
        assertTrue(lines.toString(), lines.contains("http://192.168.1.20:" + port));
        // The IPv6 address is shown in full form inside brackets, with the port after them.
        assertTrue(lines.toString(), lines.contains("http://[2001:db8:0:0:0:0:0:20]:" + port));

        // Under each address, its QR code: black modules on white, in a quiet zone of four modules.
        ArrayList<View> images = new ArrayList<>();
        // QR images are found by their content description; there is one per address, so two here.
        activity.getWindow().getDecorView().findViewsWithText(images, activity.getString(R.string.mjpeg_address_qr_image_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(2, images.size());
        // The expected code uses MEDIUM error correction, and the image must match it module for
        // module.
        QrCode code = QrCode.encodeText("http://192.168.1.20:" + port, QrCode.Ecc.MEDIUM);
        Bitmap image = ((BitmapDrawable) ((ImageView) images.get(0)).getDrawable()).getBitmap();
        // The image is code.size + 8 modules wide, with four quiet modules on each side. For
        // example, a 25-module code in a 330-pixel image gives module = 10. Integer division drops
        // any leftover pixels.
        int module = image.getWidth() / (code.size + 8);
        for (int y = -4; y < code.size + 4; y++) {
            for (int x = -4; x < code.size + 4; x++) {
                // Samples the centre pixel of each module. Coordinates from -4 to -1 and from size
                // to size+3 lie outside the code, where getModule returns false, so the quiet zone
                // must be white.
                assertEquals(code.getModule(x, y) ? Color.BLACK : Color.WHITE, image.getPixel((x + 4) * module + module / 2, (y + 4) * module + module / 2));
            }
        }
    }

    @Test
    public void localNetworkDialogShowsItsTextsAndTryAgainChecksAgain() throws Exception {
        Activity activity = start();
        List<String> lines = Screen.lines(activity);
        // Screen.lines marks the dialog with "-- dialog --" and shows buttons in parentheses.
        // Without the permission, the dialog opens as soon as the stream starts.
        assertTrue(lines.toString(), lines.containsAll(List.of("-- dialog --", activity.getString(R.string.app_permission_local_network_title),
                activity.getString(R.string.app_permission_local_network_message),
                "(" + activity.getString(R.string.app_permission_open_settings) + ")", "(" + activity.getString(R.string.app_permission_try_again) + ")")));

        shadowOf(app).grantPermissions(NetworkMonitor.LOCAL_NETWORK_PERMISSION);
        assertTrue(Screen.tap(activity, activity.getString(R.string.app_permission_try_again)));
        // Once the permission is granted, Try again checks again and the dialog closes.
        assertFalse(Screen.lines(activity).contains("-- dialog --"));

        // The permission stays granted, its app op is turned off: only the app's settings turn it back on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(NetworkMonitor.LOCAL_NETWORK_OP, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Settling lets the op change reach the UI, which then shows the off title and the message
        // that points to settings.
        Screen.settle();
        lines = Screen.lines(activity);
        assertTrue(lines.toString(), lines.containsAll(List.of(activity.getString(R.string.app_permission_local_network_off_title),
                activity.getString(R.string.app_permission_local_network_settings_message))));
        assertTrue(Screen.tap(activity, activity.getString(R.string.app_permission_open_settings)));
        // Open settings starts the app details screen for this package, and the check reads back
        // the started intent.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
    }
}
