package info.garbetia.screenstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {
    @Test
    public void launcherIntentStartsSingleActivity() throws Exception {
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
}
