/*
 * Forwards each app-op change from AppOpsManager to the owning AppOpsMonitor, passing only the
 * package name and dropping the op name.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpsChangeListener implements AppOpsManager.OnOpChangedListener {
    public final AppOpsMonitor owner;

    public AppOpsChangeListener(AppOpsMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onOpChanged(String str, String str2) {
        AppOpsMonitor.handlePackageChange(this.owner, str2);
    }
}
