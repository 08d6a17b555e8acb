/*
 * Fills a lazy list with the settings screen. invoke receives the LazyListScope and adds items in
 * a fixed order: interfaces, statistics and settings search first, then a suspension item when the
 * current screen state has one, then settings groups when the settings state holds a value. A
 * group item is added only if SettingsFilter.contains accepts that group for the current filter
 * set, and a non-null empty filter set also adds an empty-results item. The held State objects are
 * read during invoke, so the list reflects their values at that moment.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsScreenBuilder implements Function1 {
    public final State detailProvider;
    public final EventSink eventSink;
    /**
     * May be null. Only a non-null empty set adds the empty-results item.
     */
    public final Set filters;
    public final State iconProvider;
    public final TabState navigationController;
    public final Router pageRouter;
    public final CoroutineScope searchIndex;
    public final State settingsFlow;
    public final SettingsHolder strings;
    public final State stateFlow;
    public final State strings2;
    public final State strings3;

    public SettingsScreenBuilder(TabState navigationController, CoroutineScope searchIndex, SettingsHolder strings, State strings2, State stateFlow, State detailProvider, State iconProvider, State settingsFlow, State strings3, Router pageRouter, EventSink eventSink, Set filters) {
        this.strings2 = strings2;
        this.navigationController = navigationController;
        this.searchIndex = searchIndex;
        this.stateFlow = stateFlow;
        this.pageRouter = pageRouter;
        this.detailProvider = detailProvider;
        this.iconProvider = iconProvider;
        this.eventSink = eventSink;
        this.settingsFlow = settingsFlow;
        this.filters = filters;
        this.strings = strings;
        this.strings3 = strings3;
    }

    @Override
    public final Object invoke(Object obj) {
        Router router;
        LazyListScope builder = (LazyListScope) obj;
        // A null scope fails here with NullPointerException before any item is added.
        builder.getClass();
        // Each item uses the same string as both its key and its content type. The content objects
        // receive the State holders themselves rather than their current values.
        builder.item("interfaces", "interfaces", (Function3) ComposableLambdaKt.composableLambdaInstance(285388057, true, new InterfacesContent(this.strings2, this.navigationController, this.searchIndex, this.stateFlow, this.pageRouter)));
        builder.item("statistics", "statistics", (Function3) ComposableLambdaKt.composableLambdaInstance(1299245840, true, new StatisticsContent(this.detailProvider, this.navigationController, this.iconProvider, this.stateFlow, (byte) 7)));
        builder.item("settings-search", "settings-search", (Function3) ComposableLambdaKt.composableLambdaInstance(-1932532847, true, new SectionContent(this.eventSink, (byte) 8)));
        // Assumes stateFlow currently holds a ScreenState. A null suspension adds no item.
        SuspensionInfo suspension = ((ScreenState) this.stateFlow.getValue()).suspension;
        if (suspension != null) {
            builder.item("suspension", "suspension", (Function3) ComposableLambdaKt.composableLambdaInstance(-1681136650, true, new SectionContent(suspension, (byte) 9)));
        }
        SettingsValues settings = (SettingsValues) this.settingsFlow.getValue();
        // With no settings value, neither the empty-results item nor any group item is added.
        if (settings != null) {
            Set set = this.filters;
            if (set != null && set.isEmpty()) {
                builder.item("settings-search-empty", "settings-search-empty", ProviderHolder.EMPTY_RESULTS);
            }
            // The byte tag selects the group. SettingsGroupContent uses 0 for Image, 1 for
            // Connection and 2 for Access; SettingsListContent uses 0 for Automation and 1 for
            // WebPage.
            if (SettingsFilter.contains(set, SettingsGroup.Image)) {
                builder.item("settings-image", "settings-image", (Function3) ComposableLambdaKt.composableLambdaInstance(597502897, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 0)));
            }
            // Both branches set router to pageRouter, so the WebPage item gets the same router
            // whether or not Automation is shown.
            if (SettingsFilter.contains(set, SettingsGroup.Automation)) {
                router = this.pageRouter;
                builder.item("settings-automation", "settings-automation", (Function3) ComposableLambdaKt.composableLambdaInstance(-1920728624, true, new SettingsListContent(settings, this.strings, this.searchIndex, set, this.strings3, router, (byte) 0)));
            } else {
                router = this.pageRouter;
            }
            if (SettingsFilter.contains(set, SettingsGroup.Connection)) {
                builder.item("settings-connection", "settings-connection", (Function3) ComposableLambdaKt.composableLambdaInstance(-143992849, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 1)));
            }
            if (SettingsFilter.contains(set, SettingsGroup.WebPage)) {
                builder.item("settings-webpage", "settings-webpage", (Function3) ComposableLambdaKt.composableLambdaInstance(1632742926, true, new SettingsListContent(settings, this.strings, this.searchIndex, set, this.strings3, router, (byte) 1)));
            }
            if (SettingsFilter.contains(set, SettingsGroup.Access)) {
                builder.item("settings-access", "settings-access", (Function3) ComposableLambdaKt.composableLambdaInstance(-885488595, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 2)));
            }
        }
        return Unit.INSTANCE;
    }
}
