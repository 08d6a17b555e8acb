package info.garbetia.screenstream;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import info.garbetia.screenstream.common.analytics.StreamingSessionAnalytics;
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory;
import io.screenstream.mjpeg.MjpegStreamingModuleService;
import org.koin.java.KoinJavaComponent;
import unnamed.MjpegMethod;
import unnamed.SessionAnalytics;
import unnamed.av4;
import unnamed.mb5;
import unnamed.v85;

/**
 * Asks for screen-capture consent and, once granted, starts the MJPEG stream's service with it.
 */
public class SingleActivity extends Activity {
    public static final int CAPTURE_CONSENT = 1;
    private TextView status;
    private StreamingSessionAnalytics session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.status = new TextView(this);
        setContentView(this.status);
        if (savedInstanceState == null) {
            MediaProjectionManager projections = getSystemService(MediaProjectionManager.class);
            int display = getWindowManager().getDefaultDisplay().getDisplayId();
            StreamingSessionAnalyticsFactory analytics = KoinJavaComponent.get(StreamingSessionAnalyticsFactory.class);
            this.session = analytics.beginConsent(new av4(getPackageName(), getClass().getName(), display),
                    failure -> Log.w("SingleActivity", "Stream failed: " + failure));
            startActivityForResult(projections.createScreenCaptureIntent(), CAPTURE_CONSENT);
            SessionAnalytics consent = KoinJavaComponent.get(SessionAnalytics.class);
            consent.systemConsentSubmitted(new mb5(new mb5.Activity(getComponentName(), getClass().getName()), display), true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE_CONSENT) {
            return;
        }
        this.session.consentCallFinished();
        if (resultCode != RESULT_OK) {
            this.session.startFailed(v85.PROJECTION_ACQUIRE_REJECTED);
            this.status.setText(R.string.capture_not_granted);
            return;
        }
        MjpegStreamingModuleService.session = this.session;
        startForegroundService(new Intent(this, new MjpegMethod().getServiceClass())
                .putExtra(MjpegStreamingModuleService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(MjpegStreamingModuleService.EXTRA_DATA, data));
    }
}
