/*
 * Runs as a no-argument click callback that clears the shared sub-screen, then sets the
 * navigator's tab.
 */
package unnamed;

import info.garbetia.screenstream.ui.AppTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click on a navigation tab: shows the tab, at its own screen.
 */
public final class TabClickHandler implements Function0 {
    public final TabState state;
    public final AppNavigator navigator;
    public final AppTab tab;

    public TabClickHandler(TabState state, AppNavigator navigator, AppTab tab, byte kind) {
        this.state = state;
        this.navigator = navigator;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // Clicking the tab already shown also clears its sub-screen and returns it to its own
        // screen.
        this.state.setSubScreen(null);
        this.navigator.setTab(this.tab);
        return Unit.INSTANCE;
    }
}
