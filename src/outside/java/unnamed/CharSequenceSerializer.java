/*
 * Reads and writes CharSequence values as Android Bundle entries and works only with the
 * bundle-backed encoder ug4 and decoder tg4. serialize and deserialize forward to the static
 * encode and decode, which use the bundle entry named by the current key. Any other encoder or
 * decoder type ends in an IllegalArgumentException whose text qr0 builds from the descriptor name.
 */
package unnamed;

import android.os.Bundle;

public final class CharSequenceSerializer implements xf2 {
    public static final CharSequenceSerializer INSTANCE = new CharSequenceSerializer();
    public static final jo4 descriptor = h32.h("kotlin.CharSequence", new ho4[0]);

    public static CharSequence decode(bs0 decoder) {
        if (decoder instanceof tg4) {
            tg4 bundleDecoder = (tg4) decoder;
            Bundle bundle = bundleDecoder.s;
            String key = bundleDecoder.u;
            CharSequence charSequence = bundle.getCharSequence(key);
            // A missing entry is reported through a62.E with the key. If that call returns, the
            // throw null after it raises a NullPointerException.
            if (charSequence == null) {
                a62.E(key);
                throw null;
            }
            return charSequence;
        }
        // throwIllegalArgumentObject always throws, so the return below is never reached.
        ConfigurationApi.throwIllegalArgumentObject(qr0.B(descriptor.a, decoder));
        return null;
    }

    public static void encode(h91 encoder, CharSequence value) {
        if (encoder instanceof ug4) {
            ug4 bundleEncoder = (ug4) encoder;
            Bundle bundle = bundleEncoder.m;
            String key = bundleEncoder.o;
            bundle.putCharSequence(key, value);
            return;
        }
        ConfigurationApi.throwIllegalArgumentObject(qr0.E(descriptor.a, encoder));
    }

    @Override
    public final void serialize(h91 encoder, Object obj) {
        encode(encoder, (CharSequence) obj);
    }

    @Override
    public final Object deserialize(bs0 decoder) {
        return decode(decoder);
    }

    @Override
    public final ho4 getDescriptor() {
        return descriptor;
    }
}
