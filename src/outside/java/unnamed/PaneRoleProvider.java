/*
 * Compose state that also exposes a PaneRole through getRole.
 */
package unnamed;

public interface PaneRoleProvider extends ComposeState {
    PaneRole getRole();
}
