/*
 * Serializes java.io.Serializable values, and only through Bundle-backed encoders and decoders.
 * Writing puts the value into the encoder's bundle under its key. Reading fetches the value back
 * by key and rejects a missing one. Any other encoder or decoder is rejected through
 * ConfigurationApi with an unsupported-encoder or unsupported-decoder message naming this
 * descriptor.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

public final class SerializableSerializer implements DataSerializer {
    public static final SerializableSerializer INSTANCE = new SerializableSerializer();
    /**
     * The descriptor has no element descriptors; its serialName only feeds the error messages.
     */
    public final NamedDescriptor descriptor = DescriptorBuilders.buildDescriptor(
            "java.io.Serializable", new SerialDescriptor[0]);

    public final void writeBundleValue(Encoder encoder, Serializable value) {
        value.getClass();
        if (encoder instanceof BundleEncoder) {
            Bundle bundle = ((BundleEncoder) encoder).bundle;
            String key = ((BundleEncoder) encoder).key;
            // The getClass() call forces a NullPointerException for a missing key before anything
            // is written.
            key.getClass();
            bundle.putSerializable(key, value);
        } else {
            ConfigurationApi.throwIllegalArgumentObject(
                    SerializationErrors.unsupportedEncoder(descriptor.serialName, encoder));
        }
    }

    @Override
    public final Serializable deserialize(Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder androidxFragmentBundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = androidxFragmentBundleDecoder.bundle;
            String key = androidxFragmentBundleDecoder.key;
            ClassifierHolder kotlinClass = ClassReflection.factory.getOrCreateKotlinClass(Serializable.class);
            key.getClass();
            Class javaClass = ClassMapping.getJavaClass(kotlinClass);
            Serializable value;
            // On API 34 and later, the typed lookup is delegated to BundleHelper. Older levels use
            // the untyped getSerializable and discard any value that is not an instance of the
            // target class.
            if (Build.VERSION.SDK_INT >= 34) {
                value = BundleHelper.getSerializable(bundle, key, javaClass);
            } else {
                value = bundle.getSerializable(key);
                if (!javaClass.isInstance(value)) {
                    value = null;
                }
            }

            // A null result is reported as a missing key; if throwMissingKey ever returned, throw
            // null would raise a NullPointerException rather than return null.
            if (value == null) {
                ClassMapping.throwMissingKey(key);
                throw null;
            }

            return value;
        } else {
            ConfigurationApi.throwIllegalArgumentObject(
                    SerializationErrors.unsupportedDecoder(descriptor.serialName, decoder));
            // This line is reached only if the rejection call returns, in which case the caller
            // gets null.
            return null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for a value that is not Serializable, before anything
        // is written.
        writeBundleValue(encoder, (Serializable) value);
    }
}
