/*
 * A Runnable with two jobs chosen by constructor. Kind 1 dispatches the start of an insets
 * animation to the view, then starts the value animator. Kind 0 first closes the previously open
 * cascading submenu, if there is one. It then opens the hovered item's submenu when that item is
 * enabled and has a submenu.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class MenuAnimationTask implements Runnable {
    public final byte kind;
    /**
     * Holds the hover callback for kind 0 and the ValueAnimator for kind 1; subject, detail and
     * target likewise change type by kind.
     */
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object target;

    public MenuAnimationTask(HoverCallback owner, CascadingMenuInfo subject, MenuItemImpl detail, MenuBuilder target) {
        this.kind = 0;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.target = target;
    }

    public MenuAnimationTask(View view, InsetsAnimation animation, AnimationBounds bounds, ValueAnimator animator) {
        this.kind = 1;
        this.subject = view;
        this.detail = animation;
        this.target = bounds;
        this.owner = animator;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            InsetsAnimationCompat.dispatchOnStart((View) this.subject, (InsetsAnimation) this.detail, (AnimationBounds) this.target);
            ((ValueAnimator) this.owner).start();
            return;
        }
        HoverCallback callback = (HoverCallback) this.owner;
        CascadingMenuPopup popup = (CascadingMenuPopup) callback.popup;
        MenuBuilder menu = (MenuBuilder) this.target;
        MenuItemImpl item = (MenuItemImpl) this.detail;
        CascadingMenuInfo info = (CascadingMenuInfo) this.subject;
        if (info != null) {
            // The flag is raised only for the duration of this close and cleared immediately
            // afterwards.
            popup.shouldCloseImmediately = true;
            info.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, null, 4);
        }
    }
}
