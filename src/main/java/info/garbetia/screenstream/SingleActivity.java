package info.garbetia.screenstream;

import android.app.Activity;

public class SingleActivity extends Activity {
}
