/*
 * Tests the launched app's settings tab through Screen: the rows it shows, that a toggled row is
 * saved to AppSettings, the add-tile request and the language list. TileRequests stands in for the
 * system's StatusBarManager in these tests, recording each tile request and answering it at once.
 * Each test opens the tab again through settingsTab.
 */
package info.garbetia.screenstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.tile.TileActionService;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatusBarManager;

/**
 * Installs TileRequests over the default StatusBarManager shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsScreenTest.TileRequests.class)
public class SettingsScreenTest {
    /** The system side of the add-tile request: it records the request and answers that the tile was added. */
    @Implements(StatusBarManager.class)
    public static class TileRequests extends ShadowStatusBarManager {
        /**
         * Static, so requests recorded through any shadow instance gather in one list; the tile
         * test expects exactly one entry in it.
         */
        static final List<ComponentName> requests = new ArrayList<>();

        @Implementation
        protected void requestAddTileService(ComponentName tile, CharSequence label, Icon icon, Executor executor, Consumer<Integer> callback) {
            requests.add(tile);
            // The answer runs on the executor the app passed, with TILE_ADDED as the result code.
            executor.execute(() -> callback.accept(StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED));
        }
    }

    private static Activity settingsTab() throws Exception {
        Activity activity = AppLaunch.launch().get();
        // tap returns false when nothing clickable shows the tab's text, so the assertion stops
        // the test here rather than later.
        assertTrue(Screen.tap(activity, activity.getString(R.string.app_tab_settings)));
        return activity;
    }

    private static AppSettings.Data stored() throws InterruptedException {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        // A fresh AppSettings reads what was stored rather than what the screen shows, and the
        // first value of its data flow is taken.
        return (AppSettings.Data) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.first(settings.getData(), done));
    }

    @Test
    public void settingsTabShowsItsRowsAndTheirChangesAreSaved() throws Exception {
        Activity activity = settingsTab();
        List<String> lines = Screen.lines(activity);
        for (int text : new int[]{R.string.app_pref_dynamic_theme, R.string.app_pref_night_mode, R.string.app_pref_night_mode_auto,
                R.string.app_pref_locale, R.string.app_pref_notification, R.string.app_pref_tile}) {
            assertTrue(activity.getString(text), lines.contains(activity.getString(text)));
        }
        // At least one switch or check box is unlabelled and unchecked, which after trim reads as
        // "[ ]".
        assertTrue(lines.contains("[ ]"));

        Screen.tap(activity, activity.getString(R.string.app_pref_dynamic_theme));
        assertTrue(Screen.lines(activity).contains("[x]"));
        // The change must reach the store as well as the screen.
        assertTrue(stored().getDynamicTheme());

        Screen.tap(activity, activity.getString(R.string.app_pref_night_mode));
        lines = Screen.lines(activity);
        // After the night-mode row is tapped, the "no" choice is shown and the auto entry is gone.
        assertTrue(lines.contains(activity.getString(R.string.app_pref_night_mode_no)));
        assertFalse(lines.contains(activity.getString(R.string.app_pref_night_mode_auto)));
    }

    @Test
    public void tileRowRequestsTheTileAndLogsTheAnswer() throws Exception {
        Activity activity = settingsTab();
        Screen.tap(activity, activity.getString(R.string.app_pref_tile));
        // Exactly one request, naming the TileActionService component of this app.
        assertEquals(List.of(new ComponentName(activity, TileActionService.class)), TileRequests.requests);
        assertTrue(ShadowLog.getLogsForTag("ScreenStream").stream()
                .anyMatch(log -> log.msg.endsWith("showAddTileRequest: " + StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED)));
    }

    @Test
    public void localeRowOpensTheLanguagesAndBackReturns() throws Exception {
        Activity activity = settingsTab();
        Screen.tap(activity, activity.getString(R.string.app_pref_locale));
        List<String> lines = Screen.lines(activity);
        assertTrue(lines.contains(activity.getString(R.string.app_pref_locale_system)));
        assertFalse(lines.contains(activity.getString(R.string.app_pref_tile)));

        // With no dialog showing, back goes to the activity's own back handling.
        Screen.back(activity);
        assertTrue(Screen.lines(activity).contains(activity.getString(R.string.app_pref_tile)));
    }
}
