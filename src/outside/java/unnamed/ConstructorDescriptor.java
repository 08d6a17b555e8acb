/*
 * Wraps a reflected constructor and reports its signature string, which TrackMatcher.signatureOf
 * computes on each call.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorDescriptor extends SignatureHolder {
    public final Constructor constructor;

    public ConstructorDescriptor(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final String getSignature() {
        return TrackMatcher.signatureOf(this.constructor);
    }
}
