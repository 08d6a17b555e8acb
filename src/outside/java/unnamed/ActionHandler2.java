/*
 * Callback that takes a payload, an integer call code and a Bundle, and returns a boolean.
 */
package unnamed;

import android.os.Bundle;

public interface ActionHandler2 {

    boolean onAction(final MultiKindWrapper payload, final int call, final Bundle inline);
}
