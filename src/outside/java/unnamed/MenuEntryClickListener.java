/*
 * Forwards a menu item click to the controller's onItemSelected callback with the bound entry's
 * key, returning true so Android treats the click as consumed.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuEntryClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuController controller;
    public final MenuEntry entry;

    public MenuEntryClickListener(MenuController controller, MenuEntry entry) {
        this.controller = controller;
        this.entry = entry;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.onItemSelected.invoke(this.entry.key);
        return true;
    }
}
