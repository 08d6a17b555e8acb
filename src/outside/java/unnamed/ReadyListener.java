/*
 * Node callback that is notified through onReady.
 */
package unnamed;

public interface ReadyListener extends NodeCallback {
    void onReady();
}
