/*
 * Mutable settings for a modifier: an enabled flag, eight directional target requesters, a
 * callback, a config and semantics bounds.
 */
package unnamed;

public final class ModifierState implements ModifierSettings {

    public boolean enabled;
    public TargetRequester next;
    public TargetRequester previous;
    public TargetRequester up;
    public TargetRequester down;
    public TargetRequester left;
    public TargetRequester right;
    public TargetRequester start;
    public TargetRequester end;
    public ActionHandler callback;
    public ModifierConfig config;
    public FloatRect semanticsBounds;

    /**
     * Reset clears only the enabled flag. The requesters, callback, config and bounds all keep
     * their current values.
     */
    @Override
    public final void reset() {
        this.enabled = false;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setSemantics(FloatRect floatRect) {
        this.semanticsBounds = floatRect;
    }

    @Override
    public final void setCallback(CallbackAction callbackAction) {
        this.callback = callbackAction;
    }
}
