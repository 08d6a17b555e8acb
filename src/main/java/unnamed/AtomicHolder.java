/*
 * Holds one public AtomicReference that starts empty; the constructor creates the same kind of
 * reference for every variant value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference ref;

    public AtomicHolder(byte variant) {
        switch (variant) {
            default: {
                ref = new AtomicReference();
                break;
            }
            case 1: {
                ref = new AtomicReference();
                break;
            }
        }
    }
}
