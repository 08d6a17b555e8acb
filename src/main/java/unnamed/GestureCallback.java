/*
 * Adds no members to OnGestureListener; GestureHandler casts the handle's value to this type.
 */
package unnamed;

import android.view.GestureDetector;

public interface GestureCallback extends GestureDetector.OnGestureListener {
}
