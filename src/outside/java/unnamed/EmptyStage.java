/*
 * Inert stage: scope, context and child derivations all return this same instance, resolve gives
 * null for every key, collect adds nothing and isSuspend is false. Only createEmitter builds
 * something, a kind-0 wrapper around this stage. The constructor passes everything to Stage.
 */
package unnamed;

import java.util.Collection;

public final class EmptyStage extends Stage {
    @Override
    public final Stage withScope(Environment environment, Bindings bindings, Locator locator) {
        return this;
    }

    @Override
    public final BaseStage withContext(Environment environment, Bindings bindings, Locator locator) {
        return this;
    }

    @Override
    public final Object resolve(Input key) {
        return null;
    }

    @Override
    public final Emitter createEmitter() {
        return new MultiKindWrapper(this, (byte) 0);
    }

    @Override
    public final Child createChild(int kind, Lookup lookup, Environment environment, Key key, Name name, Extra extra) {
        return this;
    }

    @Override
    public final void collect(Collection sink) {
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    public EmptyStage(Environment environment, Stage source, Lookup lookup, Name name, int kind, Extra extra) {
        super(environment, source, lookup, name, kind, extra);
    }
}
