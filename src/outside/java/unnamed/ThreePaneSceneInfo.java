/*
 * Scene descriptor pairing a key with its list of entries. Two instances are equal when
 * Checks.areEqual matches their keys and their lists are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ThreePaneSceneInfo extends SceneBase {
    public final Object key;
    public final ArrayList entries;

    public ThreePaneSceneInfo(Object key, ArrayList entries) {
        this.key = key;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThreePaneSceneInfo) {
                ThreePaneSceneInfo that = (ThreePaneSceneInfo) other;
                if (Checks.areEqual(this.key, that.key) && this.entries.equals(that.entries)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines as 31 times the key hash plus the list hash. key.hashCode is called directly, so a
     * null key throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        byte multiplier = 31;
        int keyHash = this.key.hashCode();
        return keyHash * multiplier + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreePaneScaffoldSceneInfo(key=" + this.key + ", entries=" + this.entries + ")";
    }
}
