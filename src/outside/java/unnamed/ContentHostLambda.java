/*
 * Captures every argument of a ContentHost.render call so it can be run later through the
 * two-argument function interface; invoke replays the call with the supplied composer. The
 * constructor's changed argument is not stored. The first flags word is always derived from
 * 113246209, and the second from the stored flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentHostLambda implements ComposeFunction2 {
    public final ArrayList nodes;
    public final Modifier2 modifier;
    public final LayoutState state;
    public final List headers;
    public final List footers;
    public final ActionHandler onMeasure;
    public final ActionHandler onPlace;
    public final HostScope scope;
    public final ParamState content;
    public final int flags;

    public ContentHostLambda(ArrayList nodes, Modifier2 modifier, LayoutState state, List headers, List footers, ActionHandler onMeasure, ActionHandler onPlace, HostScope scope, ParamState content, int changed, int flags) {
        this.nodes = nodes;
        this.modifier = modifier;
        this.state = state;
        this.headers = headers;
        this.footers = footers;
        this.onMeasure = onMeasure;
        this.onPlace = onPlace;
        this.scope = scope;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ContentHost.render(this.nodes, this.modifier, this.state, this.headers, this.footers, this.onMeasure, this.onPlace, this.scope, this.content, (UiComposer) composer, ComposerUtils.updateChangedFlags(113246209), ComposerUtils.updateChangedFlags(this.flags));
        // The function result is always the Unit singleton.
        return UnitValue.INSTANCE;
    }
}
