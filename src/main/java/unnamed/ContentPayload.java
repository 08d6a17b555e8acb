/*
 * Read-only view of inserted content: its clip, source, flags and platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    int getSource();

    ContentInfo getContentInfo();

    int getFlags();
}
