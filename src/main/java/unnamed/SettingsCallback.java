/*
 * A zero-argument function that returns the holder's appScope as a CoroutineContext. The field is
 * read again on every call, so the result follows any change to it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Gives the settings store the holder's context for its file work.
 */
public final class SettingsCallback implements Function0<CoroutineContext> {
    public final SettingsHolder holder;
    public final byte kind;

    public SettingsCallback(SettingsHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final CoroutineContext invoke() {
        return this.holder.appScope;
    }
}
