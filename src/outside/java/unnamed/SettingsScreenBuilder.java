package unnamed;

import java.util.Set;

/**
 * This fills the settings list in a fixed order of sections.
 */
public final class SettingsScreenBuilder implements ActionHandler {
    public final ComposeState detailProvider;
    public final EventSink eventSink;
    public final Set filters;
    public final ComposeState iconProvider;
    public final ObjectBridge navigationController;
    public final Router pageRouter;
    public final TaskScope searchIndex;
    public final ComposeState settingsFlow;
    public final SettingsHolder strings;
    public final ComposeState stateFlow;
    public final ComposeState strings2;
    public final ComposeState strings3;

    public SettingsScreenBuilder(ObjectBridge navigationController, TaskScope searchIndex, SettingsHolder strings, ComposeState strings2, ComposeState stateFlow, ComposeState detailProvider, ComposeState iconProvider, ComposeState settingsFlow, ComposeState strings3, Router pageRouter, EventSink eventSink, Set filters) {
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
        ListBuilder builder = (ListBuilder) obj;
        builder.getClass();
        ListBuilder.item(builder, "interfaces", "interfaces", new TrackedLambda(285388057, true, new InterfacesContent(this.strings2, this.navigationController, this.searchIndex, this.stateFlow, this.pageRouter)), 4);
        ListBuilder.item(builder, "statistics", "statistics", new TrackedLambda(1299245840, true, new StatisticsContent(this.detailProvider, this.navigationController, this.iconProvider, this.stateFlow, (byte) 7)), 4);
        ListBuilder.item(builder, "settings-search", "settings-search", new TrackedLambda(-1932532847, true, new SectionContent(this.eventSink, (byte) 8)), 4);
        SuspensionInfo suspension = ((ScreenState) this.stateFlow.getValue()).suspension;
        if (suspension != null) {
            // The suspension item is shown only while the screen state has a suspension.
            ListBuilder.item(builder, "suspension", "suspension", new TrackedLambda(-1681136650, true, new SectionContent(suspension, (byte) 9)), 4);
        }
        SettingsData settings = (SettingsData) this.settingsFlow.getValue();
        // The settings groups appear only after the settings have loaded.
        if (settings != null) {
            Set set = this.filters;
            // A non-null empty filter set shows a "no results" item; a null filter set adds no
            // such item.
            if (set != null && set.isEmpty()) {
                builder.addItem("settings-search-empty", "settings-search-empty", ProviderHolder.EMPTY_RESULTS, ComposeSupport.DEFAULT_TYPE);
            }
            // Each group is added only if the filter set lets it through.
            if (SettingsFilter.contains(set, SettingsGroup.Image)) {
                ListBuilder.item(builder, "settings-image", "settings-image", new TrackedLambda(597502897, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 0)), 4);
            }
            if (SettingsFilter.contains(set, SettingsGroup.Automation)) {
                // The router is read on both branches so the later webpage entry can use it.
                router = this.pageRouter;
                ListBuilder.item(builder, "settings-automation", "settings-automation", new TrackedLambda(-1920728624, true, new SettingsListContent(settings, this.strings, this.searchIndex, set, this.strings3, router, (byte) 0)), 4);
            } else {
                router = this.pageRouter;
            }
            if (SettingsFilter.contains(set, SettingsGroup.Connection)) {
                ListBuilder.item(builder, "settings-connection", "settings-connection", new TrackedLambda(-143992849, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 1)), 4);
            }
            if (SettingsFilter.contains(set, SettingsGroup.WebPage)) {
                ListBuilder.item(builder, "settings-webpage", "settings-webpage", new TrackedLambda(1632742926, true, new SettingsListContent(settings, this.strings, this.searchIndex, set, this.strings3, router, (byte) 1)), 4);
            }
            if (SettingsFilter.contains(set, SettingsGroup.Access)) {
                ListBuilder.item(builder, "settings-access", "settings-access", new TrackedLambda(-885488595, true, new SettingsGroupContent(settings, this.strings, this.searchIndex, set, this.strings3, this.stateFlow, this.pageRouter, (byte) 2)), 4);
            }
        }
        return UnitValue.INSTANCE;
    }
}
