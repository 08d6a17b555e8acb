/*
 * Builds a new File for mjpeg_settings.json in the context's private files directory on each call,
 * without creating, opening or checking it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Gives the file that the MJPEG settings are kept in.
 */
public final class ContextFunction implements Function0<File> {
    public final Context context;
    public final byte kind;

    public ContextFunction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final File invoke() {
        return new File(this.context.getFilesDir(), "mjpeg_settings.json");
    }
}
