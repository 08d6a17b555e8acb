/*
 * Wraps an Android InputContentInfo behind InputContentSource. Description, content URI, link URI
 * and permission requests are forwarded to it, and unwrap returns the platform object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentHandle implements InputContentSource {
    public final InputContentInfo inputContentInfo;

    public InputContentHandle(Object inputContentInfo) {
        // A non-null argument of another type fails here with ClassCastException. A null argument
        // is stored and fails on first use.
        this.inputContentInfo = (InputContentInfo)inputContentInfo;
    }

    public InputContentHandle(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Builds the platform object from the three parts; the platform API allows a null link
        // URI.
        this((Object)(new InputContentInfo(contentUri, description, linkUri)));
    }

    @Override
    public final Object unwrap() {
        return this.inputContentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.inputContentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }
}
