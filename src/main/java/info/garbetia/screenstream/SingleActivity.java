package info.garbetia.screenstream;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.widget.TextView;

import io.screenstream.mjpeg.MjpegStreamingModuleService;
import unnamed.MjpegMethod;

/**
 * Asks for screen-capture consent and, once granted, starts the MJPEG stream's service with it.
 */
public class SingleActivity extends Activity {
    public static final int CAPTURE_CONSENT = 1;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.status = new TextView(this);
        setContentView(this.status);
        if (savedInstanceState == null) {
            MediaProjectionManager projections = getSystemService(MediaProjectionManager.class);
            startActivityForResult(projections.createScreenCaptureIntent(), CAPTURE_CONSENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE_CONSENT) {
            return;
        }
        if (resultCode != RESULT_OK) {
            this.status.setText(R.string.capture_not_granted);
            return;
        }
        startForegroundService(new Intent(this, new MjpegMethod().getServiceClass())
                .putExtra(MjpegStreamingModuleService.EXTRA_RESULT_CODE, resultCode)
                .putExtra(MjpegStreamingModuleService.EXTRA_DATA, data));
    }
}
