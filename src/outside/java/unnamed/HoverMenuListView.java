/*
 * Drop-down menu list that reports hover enter and exit on menu entries to an optional listener,
 * and maps the horizontal arrow keys to opening a submenu or closing the menu. Both hover and key
 * handling unwrap a HeaderViewListAdapter to reach the MenuAdapter underneath. The hovered entry
 * is kept in hoveredItem, so exit is reported for the old entry before enter is reported for the
 * new one. Key roles are fixed at construction from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends MenuDropDownList {
    public final byte backKeyCode;
    public final byte forwardKeyCode;
    public MenuHoverListener hoverListener;
    /**
     * The entry last reported as entered, or null when nothing is hovered.
     */
    public MenuEntry hoveredItem;

    public HoverMenuListView(Context context, boolean hoverMode) {
        super(context, hoverMode);
        // in right-to-left layouts the left/right arrow keys swap roles
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            this.forwardKeyCode = (byte) 21;
            this.backKeyCode = (byte) 22;
        } else {
            this.forwardKeyCode = (byte) 22;
            this.backKeyCode = (byte) 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int headersCount;
        MenuAdapter wrappedAdapter;
        // With no listener set, hover tracking is skipped entirely and hoveredItem is left
        // untouched.
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            MenuEntry item = null;
            // The adapter must be a MenuAdapter, either directly or wrapped; otherwise the cast
            // fails. Header rows shift positions by the header count.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                int headerCount = headerViewListAdapter.getHeadersCount();
                wrappedAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
                headersCount = headerCount;
            } else {
                wrappedAdapter = (MenuAdapter) adapter;
                headersCount = 0;
            }
            // For action 10, item stays null, so any current hover gets an exit report.
            if (motionEvent.getAction() != 10) {
                int pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY());
                // With 2 headers, a pointer over row 5 maps to entry 3. A header row maps below 0,
                // and a row past the end is out of range; both leave item null.
                if (pointToPosition != -1 && (pointToPosition -= headersCount) >= 0 && pointToPosition < wrappedAdapter.getCount()) {
                    item = wrappedAdapter.getItem(pointToPosition);
                }
            }
            MenuEntry previous = this.hoveredItem;
            // Callbacks fire only when the entry changes, and exit always comes before enter.
            if (previous != item) {
                MenuHolder menu = wrappedAdapter.menu;
                if (previous != null) {
                    this.hoverListener.onItemHoverExit(menu, previous);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        // Hover events always reach the superclass as well.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        MenuAdapter wrappedAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // With no selected row, every key gets default handling.
        if (listMenuItemView != null) {
            // The forward key is consumed even when the row is disabled or has no submenu.
            if (keyCode == this.forwardKeyCode) {
                if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                    performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            }
            // The back key clears the selection and closes the menu that owns the adapter,
            // consuming the key.
            if (keyCode == this.backKeyCode) {
                setSelection(-1);
                ListAdapter adapter = getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    wrappedAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                } else {
                    wrappedAdapter = (MenuAdapter) adapter;
                }
                wrappedAdapter.menu.close(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(MenuHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
