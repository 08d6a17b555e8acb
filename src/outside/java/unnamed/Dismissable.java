/*
 * Contract for something that can be dismissed or hidden, report whether it is shown, and give its
 * window.
 */
package unnamed;

public interface Dismissable {
    void dismiss();
    void hide();
    boolean isShown();
    WindowInfo getWindow();
}
