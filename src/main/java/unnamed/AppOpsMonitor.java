/*
 * Watches an app op for every package and has the network monitor check again only when the change
 * is for this app's package. close ends the watch.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Watches an app op, and has the network monitor check again and publish when the op changes for
 * the app's own package.
 */
public final class AppOpsMonitor {
    private final AppOpsManager appOps;
    private final String packageName;
    private final NetworkMonitor monitor;
    /**
     * The listener holds this monitor and reports each change through handlePackageChange.
     */
    private final AppOpsChangeListener listener = new AppOpsChangeListener(this);

    public AppOpsMonitor(Context context, String op, NetworkMonitor monitor) {
        appOps = context.getSystemService(AppOpsManager.class);
        packageName = context.getPackageName();
        this.monitor = monitor;
        // No package named: the listener hears the op's changes for every package it may watch.
        appOps.startWatchingMode(op, null, listener);
    }

    public static void handlePackageChange(AppOpsMonitor owner, String packageName) {
        // Changes reported for other packages are ignored.
        if (owner.packageName.equals(packageName)) {
            owner.monitor.checkAgain();
        }
    }

    public void close() {
        // The watch stays registered until close is called.
        appOps.stopWatchingMode(listener);
    }
}
