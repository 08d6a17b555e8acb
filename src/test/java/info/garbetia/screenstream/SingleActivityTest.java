/*
 * Tests the launcher path into SingleActivity: that the launcher intent resolves to it and resumes
 * it, that a refused consent starts no service and shows a toast, also after the activity is
 * recreated, and when the notification permission is asked for. Each test launches through
 * AppLaunch and answers the requests itself.
 */
package info.garbetia.screenstream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {
    @Test
    public void launcherIntentStartsSingleActivity() throws Exception {
        // The controller is AutoCloseable, so the try block closes it once the checks are done.
        try (ActivityController<? extends Activity> controller = AppLaunch.launch()) {
            assertEquals(SingleActivity.class, controller.get().getClass());
            assertTrue(controller.get().isResumed());
        }
    }

    @Test
    public void refusedConsentStartsNothing() throws Exception {
        Activity activity = AppLaunch.launch().get();
        assertNull(AppLaunch.answerConsent(activity, Activity.RESULT_CANCELED));
        assertEquals(activity.getString(R.string.capture_not_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentAnsweredAfterTheActivityIsMadeAgainIsTaken() throws Exception {
        ActivityController<? extends Activity> controller = AppLaunch.launch();
        // recreate replaces the activity instance, so the consent is answered to the new one from
        // controller.get().
        controller.recreate();
        assertNull(AppLaunch.answerConsent(controller.get(), Activity.RESULT_CANCELED));
        assertEquals(controller.get().getString(R.string.capture_not_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingNotificationPermissionIsAskedForAndARefusalWhoseRationaleShowsIsRecorded() throws Exception {
        Activity activity = AppLaunch.launch().get();
        // Settling first lets requests the app posts after launch be recorded before they are
        // read.
        Screen.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // Refused, with the rationale marked as due for the permission.
        AppLaunch.answerPermissions(activity, request, false);
        // The whole file content is compared, so any other key written to it fails the test.
        assertEquals("{\"permissionsWithObservedRationale\":[\"android.permission.POST_NOTIFICATIONS\"]}",
                Files.readString(new File(activity.getFilesDir(), "app_settings.json").toPath()));
    }

    @Test
    public void grantedNotificationPermissionIsNotAskedFor() throws Exception {
        // Granted before launch, so the app finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity activity = AppLaunch.launch().get();
        Screen.settle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
