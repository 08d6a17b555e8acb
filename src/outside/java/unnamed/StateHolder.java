/*
 * Holds one shared static atomic reference that starts at ProviderHolder.INITIAL.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference stateRef = new AtomicReference<>(ProviderHolder.INITIAL);
}
