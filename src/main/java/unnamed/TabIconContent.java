/*
 * Runs as a composable lambda, taking the composer and then the flags, that paints the tab's icon
 * resource with Icon and no content description. selected and tab are fixed per instance, so a
 * change of selection reaches the icon only through a new instance.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ResourcesKt;

import info.garbetia.screenstream.ui.AppTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The icon of a navigation tab, in the theme's primary colour while the tab is selected.
 */
public final class TabIconContent implements Function2 {
    public final boolean selected;
    public final AppTab tab;

    public TabIconContent(boolean selected, AppTab tab, byte kind) {
        this.selected = selected;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Flags 2 may skip and keep the icon drawn last; 0, 1 or 3 draw it again.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Only a selected tab reads the colour scheme; the colour travels as its packed long
            // value.
            long tint = this.selected ? ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary() : 0L;
            IconKt.Icon(ResourcesKt.painterResource(this.tab.getIconRes$app(), composer, 0), null, null, tint, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
