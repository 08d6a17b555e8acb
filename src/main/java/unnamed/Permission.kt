/*
 * Lists runtime permissions with their Android names and checks one against an activity. The
 * version test runs first, so checkSelfPermission is only reached on Android 13 and later.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/** A runtime permission that the app asks for, by its Android name. */
enum class Permission(val permission: String) {
    Notifications(Manifest.permission.POST_NOTIFICATIONS);

    /** Whether the app holds it; before Android 13, which brought the notification permission, it does. */
    fun isGranted(activity: Activity): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
