package info.garbetia.screenstream;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalytics;
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory;
import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.ui.AppNavigationKt;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt;
import info.garbetia.screenstream.ui.theme.ThemeKt;
import io.screenstream.mjpeg.MjpegStreamingModuleService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;
import unnamed.AppNavigator;
import unnamed.ConsentKey;
import unnamed.ConsentObservation;
import unnamed.MjpegMethod;
import unnamed.SessionAnalytics;
import unnamed.SessionFailure;
import unnamed.SplashRemover;

/**
 * Shows the app's screens, with the runtime-permission requests, asks for screen-capture consent
 * and, once granted, starts the MJPEG stream's service with it.
 */
public class SingleActivity extends ComponentActivity {
    public static final int CAPTURE_CONSENT = 1;
    private final AppNavigator navigator = new AppNavigator();
    private StreamingSessionAnalytics session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 31) {
            ((ViewGroup) getWindow().getDecorView()).setOnHierarchyChangeListener(new SplashRemover(this));
        }
        AppSettings settings = KoinJavaComponent.get(AppSettings.class);
        boolean darkTheme = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Function2<Composer, Integer, Unit> navigation = (composer, changed) -> {
            AppNavigationKt.AppNavigation(this.navigator, Modifier.Companion, composer, 48);
            RuntimePermissionHostKt.RuntimePermissionHost(composer, 0);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            ThemeKt.ScreenStreamTheme(darkTheme, settings, (Function2) ComposableLambdaKt.composableLambdaInstance(-1757215203, true, navigation), composer, 0);
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1349212624, true, content));
        if (savedInstanceState == null) {
            MediaProjectionManager projections = getSystemService(MediaProjectionManager.class);
            int display = getWindowManager().getDefaultDisplay().getDisplayId();
            this.session = beginConsent(display);
            startActivityForResult(projections.createScreenCaptureIntent(), CAPTURE_CONSENT);
            SessionAnalytics consent = KoinJavaComponent.get(SessionAnalytics.class);
            consent.systemConsentSubmitted(new ConsentObservation(new ConsentObservation.Activity(getComponentName(), getClass().getName()), display), true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE_CONSENT) {
            return;
        }
        if (this.session == null) {
            // The activity was made again while the consent was asked for.
            this.session = beginConsent(getWindowManager().getDefaultDisplay().getDisplayId());
        }
        this.session.consentCallFinished();
        if (resultCode != RESULT_OK) {
            this.session.startFailed(SessionFailure.PROJECTION_ACQUIRE_REJECTED);
            Toast.makeText(this, R.string.capture_not_granted, Toast.LENGTH_LONG).show();
            return;
        }
        MjpegStreamingModuleService.session = this.session;
        startForegroundService(new Intent(this, new MjpegMethod().getServiceClass())
                .putExtra(MjpegStreamingModuleService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(MjpegStreamingModuleService.EXTRA_DATA, data));
    }

    private StreamingSessionAnalytics beginConsent(int display) {
        StreamingSessionAnalyticsFactory analytics = KoinJavaComponent.get(StreamingSessionAnalyticsFactory.class);
        return analytics.beginConsent(new ConsentKey(getPackageName(), getClass().getName(), display),
                failure -> Log.w("SingleActivity", "Stream failed: " + failure));
    }
}
