package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as Android does: the launcher intent, then the user's answer to the capture consent. */
public final class AppLaunch {
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(named, launch).setup();
    }

    /** Answers the consent request; returns the service the app then starts, created and started, or null. */
    public static ServiceController<? extends Service> answerConsent(Activity activity, int resultCode) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started == null) {
            return null;
        }
        Class<? extends Service> named = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        return Robolectric.buildService(named, started).create().startCommand(0, 1);
    }
}
