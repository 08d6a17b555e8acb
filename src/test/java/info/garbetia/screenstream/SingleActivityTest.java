package info.garbetia.screenstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.capture_not_granted), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
