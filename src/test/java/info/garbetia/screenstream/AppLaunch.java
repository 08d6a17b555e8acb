/*
 * Starts the app under Robolectric as the system and the user would. It takes the launcher
 * activity from the package manager and builds it through its lifecycle. It answers the capture
 * consent and the permission requests, and then builds whichever service the app asked to start.
 * Settings are read and written through the SettingsHolder that Koin supplies, with each coroutine
 * call blocked on so the new values are in place before the test goes on. Tests call
 * serveOnLoopback before launch so the first service start uses that port. They call answerConsent
 * after launch because it reads the activity's queued start-for-result requests.
 */
package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import unnamed.SettingsHolder;
import unnamed.SettingsState;
import unnamed.SettingsValues;

/** Starts the app as Android does: the launcher intent, then the user's answer to the capture consent. */
public final class AppLaunch {
    /**
     * The activity class comes from the launcher intent's component, so the test follows whichever
     * activity the manifest marks as the launcher; setup() takes it through create, start and
     * resume. If the package has no launcher intent, launch is null and the next line throws a
     * NullPointerException.
     */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> named = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(named, launch).setup();
    }

    /** Changes the settings through the app's own SettingsHolder, and returns them. */
    public static SettingsValues updateSettings(Function1<SettingsValues, SettingsValues> updater) throws InterruptedException {
        SettingsHolder holder = KoinJavaComponent.get(SettingsHolder.class);
        // A suspend function is called from Java by passing runBlocking's continuation as its last
        // argument, so this line returns only once the update has finished and the re-read below
        // sees it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> holder.updateSettings(updater, done));
        return settings(holder);
    }

    public static SettingsValues settings(SettingsHolder holder) throws InterruptedException {
        // Takes the first value the flow emits, blocking until there is one, then unwraps the
        // SettingsValues from the SettingsState it arrives in.
        return ((SettingsState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.first(holder.settingsFlow, done))).getValue();
    }

    /** Serves the stream on this machine's loopback, on the given port. */
    public static SettingsValues serveOnLoopback(int port) throws InterruptedException {
        return updateSettings(values -> values.copy(values.getAccess(), values.getImage(),
                values.getNetwork().copy(port, "127.0.0.1", values.getNetwork().getFilter()), values.getBehavior(), values.getWebPage()));
    }

    /** Stops the stream's service and starts it again, with the consent it was started with. */
    public static ServiceController<? extends Service> restart(ServiceController<? extends Service> service) {
        // The old instance is destroyed before the new one is created, so the two never run
        // together; the new one gets the same class and the intent the old one was started with,
        // and so the same consent.
        service.destroy();
        return Robolectric.buildService(service.get().getClass(), service.getIntent()).create().startCommand(0, 1);
    }

    /** Answers a permission request as the user does: allowed, or refused, after which the system shows the rationale. */
    public static void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request, boolean allow) {
        // Java fills a new int array with 0, which is PERMISSION_GRANTED, so an allowed request
        // needs no writes to the results.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
                // Marking the rationale as due is what lets the app tell a refusal with a shown
                // rationale from one without.
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // The answer goes straight to the activity's callback, with the request code the app used,
        // as the system does once its dialog closes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Answers the consent request; returns the service the app then starts, created and started, or null. */
    public static ServiceController<? extends Service> answerConsent(Activity activity, int resultCode) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The permission requests that the app sends beside it are answered apart (answerPermissions).
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            // Each call takes one recorded request off the queue; if only permission requests
            // remain, request ends up null and the loop's next read throws.
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        // Delivers the consent answer, with an empty data intent, to the activity's result
        // callback for the request it started.
        shadowOf(activity).receiveResult(request.intent, resultCode, new Intent());
        // Takes the next service intent the app started; it is null when the app started none, as
        // after a refused consent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started == null) {
            return null;
        }
        Class<? extends Service> named = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        // Robolectric records a started service but never runs it, so it is built, created and
        // given its first start command here.
        return Robolectric.buildService(named, started).create().startCommand(0, 1);
    }
}
