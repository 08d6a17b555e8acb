/*
 * Tests the MJPEG settings screen end to end. Before each test a free port is set for the loopback
 * server; each test then launches, grants consent and changes settings by tapping and typing
 * through Screen. Results are checked in the store through SettingsHolder and in the running
 * server through HTTP requests made with StreamClient. Some changes reach the server at once, such
 * as the pin, and others only after restart builds a new service. Every test calls launch, which
 * sets service, and the @After hook destroys it.
 */
package io.screenstream.mjpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import info.garbetia.screenstream.AppLaunch;
import info.garbetia.screenstream.R;
import info.garbetia.screenstream.Screen;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import unnamed.AccessSettings;
import unnamed.ColorMode;
import unnamed.PinPolicy;
import unnamed.PinValue;
import unnamed.SettingsHolder;
import unnamed.SettingsValues;

/** The stream tab's MJPEG screen, from the launcher intent: its settings groups, their changes and the stream that uses them. */
@RunWith(RobolectricTestRunner.class)
public class MjpegScreenTest {
    /**
     * Chosen before launch, so the service's first start already listens on it.
     */
    private int port;
    private Activity activity;
    private ServiceController<? extends Service> service;

    @Before
    public void serveOnAFreePort() throws Exception {
        port = StreamClient.freePort();
        AppLaunch.serveOnLoopback(port);
    }

    private void launch() throws Exception {
        activity = AppLaunch.launch().get();
        service = AppLaunch.answerConsent(activity, Activity.RESULT_OK);
    }

    @After
    public void stopTheStream() {
        // If answerConsent returned null, this throws a NullPointerException.
        service.destroy();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private static SettingsValues stored() throws InterruptedException {
        return AppLaunch.settings(KoinJavaComponent.get(SettingsHolder.class));
    }

    private static int status(int port, String pin) throws Exception {
        // A null pin sends no query; "2468" gives "?pin=2468".
        String query = pin == null ? "" : "?pin=" + pin;
        return StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH + query, "GET").getResponseCode();
    }

    @Test
    public void portDialogRefusesAPortOutOfRangeAndTheNextStartServesOnTheNewOne() throws Exception {
        launch();
        assertTrue(Screen.tap(activity, text(R.string.mjpeg_pref_group_connection)));
        // The connection group shows the port currently in use.
        assertTrue(Screen.lines(activity).contains(String.valueOf(port)));

        Screen.tap(activity, text(R.string.mjpeg_pref_connection_http_port));
        Screen.type(activity, "80");
        // The refused port shows its error text, and OK then leaves the stored port unchanged.
        assertTrue(Screen.lines(activity).contains(text(R.string.mjpeg_pref_connection_http_port_error)));
        Screen.tap(activity, text(android.R.string.ok));
        assertEquals(port, stored().getNetwork().getPort());

        int next = StreamClient.freePort();
        Screen.tap(activity, text(R.string.mjpeg_pref_connection_http_port));
        Screen.type(activity, String.valueOf(next));
        Screen.tap(activity, text(android.R.string.ok));
        assertTrue(Screen.lines(activity).contains(String.valueOf(next)));
        assertEquals(next, stored().getNetwork().getPort());
        // The running service keeps the old port until it is started again.
        assertEquals(200, status(port, null));

        service = AppLaunch.restart(service);
        // The new instance reads the saved port.
        assertEquals(200, status(next, null));
    }

    @Test
    public void pinTypedAndProtectionTurnedOnGuardTheRunningStream() throws Exception {
        launch();
        Screen.tap(activity, text(R.string.mjpeg_pref_group_access));
        Screen.tap(activity, text(R.string.mjpeg_pref_access_pin));
        Screen.type(activity, "2468");
        Screen.tap(activity, text(R.string.mjpeg_pref_access_protection));
        // With protection on, a request without the pin is refused with 401 and one with it is
        // answered with 200.
        assertEquals(401, status(port, null));
        assertEquals(200, status(port, "2468"));
    }

    @Test
    public void eachStartMakesAndSavesANewPinWithThePolicyNewOnModuleStart() throws Exception {
        // Access is replaced with protection on, policy NewOnModuleStart and a stored pin of
        // 97531, while the other groups are copied unchanged.
        AppLaunch.updateSettings(values -> values.copy(new AccessSettings(63, true, PinPolicy.NewOnModuleStart, new PinValue("97531"), true, true, 3),
                values.getImage(), values.getNetwork(), values.getBehavior(), values.getWebPage()));
        launch();
        // The start made a new pin and saved it, so the old one is refused.
        String pin = stored().getAccess().pin.value;
        assertNotEquals("97531", pin);
        assertEquals(401, status(port, "97531"));
        assertEquals(200, status(port, pin));
    }

    @Test
    public void searchShowsTheGroupThatMatchesOrTheEmptyItem() throws Exception {
        launch();
        // Typing goes to the focused field, or else the first text field, which here is the search
        // box.
        Screen.type(activity, "port");
        List<String> lines = Screen.lines(activity);
        assertTrue(lines.contains(text(R.string.mjpeg_pref_connection_http_port)));
        assertFalse(lines.contains(text(R.string.mjpeg_pref_group_image)));
        assertFalse(lines.contains(text(R.string.mjpeg_pref_group_access)));
        assertFalse(lines.contains(text(R.string.mjpeg_settings_search_empty)));

        Screen.type(activity, "rotation");
        lines = Screen.lines(activity);
        // A word that matches no row leaves only the empty item.
        assertTrue(lines.contains(text(R.string.mjpeg_settings_search_empty)));
        assertFalse(lines.contains(text(R.string.mjpeg_pref_group_connection)));
    }

    @Test
    public void scaleAndGrayscaleAreUsedByTheNextStart() throws Exception {
        launch();
        Screen.tap(activity, text(R.string.mjpeg_pref_group_image));
        Screen.tap(activity, text(R.string.mjpeg_pref_image_scale));
        // A scale of 25 gives frames a quarter of the screen width, by integer division: 1080
        // pixels wide gives 270.
        Screen.type(activity, "25");
        Screen.tap(activity, text(android.R.string.ok));
        Screen.tap(activity, text(R.string.mjpeg_pref_image_grayscale));
        assertEquals(ColorMode.Grayscale, stored().getImage().colorMode);
        assertTrue(Screen.lines(activity).contains("[x]"));
        // Image settings are checked after a restart, because the frame is read from the new
        // instance.
        service = AppLaunch.restart(service);
        try (InputStream in = StreamClient.open(port, MjpegStreamingModuleService.JPEG_PATH, "GET").getInputStream()) {
            Bitmap frame = BitmapFactory.decodeStream(in);
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, frame.getWidth());
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            for (int pixel : pixels) {
                // A grayscale pixel has equal red, green and blue.
                assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
            }
        }
    }

    @Test
    public void colourTypedAsHexIsSavedAndShown() throws Exception {
        launch();
        Screen.tap(activity, text(R.string.mjpeg_pref_group_automation));
        Screen.tap(activity, text(R.string.mjpeg_pref_automation_color));
        Screen.type(activity, "#12AB34");
        Screen.tap(activity, text(android.R.string.ok));
        // Stored exactly as typed, with its case kept.
        assertEquals("#12AB34", stored().getBehavior().color.hex);
        assertTrue(Screen.lines(activity).contains("#12AB34"));
    }

    @Test
    public void countOutside10To1800IsRefusedAndOneInsideIsSaved() throws Exception {
        launch();
        Screen.tap(activity, text(R.string.mjpeg_pref_group_automation));
        for (String count : new String[] {"9", "1801", "1800"}) {
            Screen.tap(activity, text(R.string.mjpeg_pref_automation_count));
            Screen.type(activity, count);
            assertEquals(!count.equals("1800"), Screen.lines(activity).contains(text(R.string.mjpeg_pref_automation_count_error)));
            Screen.tap(activity, text(android.R.string.ok));
            // Each refusal shows the error and leaves the count at 60, the value before these
            // entries; only 1800 is saved.
            assertEquals(count.equals("1800") ? 1800 : 60, stored().getBehavior().count);
        }
    }

    @Test
    public void webPageSwitchIsReadBackByANewHolder() throws Exception {
        launch();
        Screen.tap(activity, text(R.string.mjpeg_pref_group_webpage));
        Screen.tap(activity, text(R.string.mjpeg_pref_web_enabled));
        // A new SettingsHolder reads from storage, so this checks the saved value rather than the
        // shared holder's.
        assertTrue(AppLaunch.settings(new SettingsHolder(activity)).getWebPage().enabled);
    }

    @Test
    public void failedSaveIsReportedWithTheGroupsErrorText() throws Exception {
        launch();
        File file = new File(activity.getFilesDir(), "mjpeg_settings.json");
        // A directory put in place of the settings file makes the next save fail.
        assertTrue((!file.exists() || file.delete()) && file.mkdir());
        Screen.tap(activity, text(R.string.mjpeg_pref_group_access));
        Screen.tap(activity, text(R.string.mjpeg_pref_access_protection));
        assertEquals(text(R.string.mjpeg_pref_access_save_error), ShadowToast.getTextOfLatestToast());
        // A save that fails leaves protection off in the store.
        assertFalse(stored().getAccess().pinEnabled);
    }
}
