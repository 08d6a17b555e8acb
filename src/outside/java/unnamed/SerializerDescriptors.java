/*
 * Builds shared serialization descriptors and serializer holders in the static initializer for
 * CharSequence, Parcelable, Serializable and IBinder. Four plain descriptors come from open
 * polymorphic serializers of those base classes. The array-based holders pair each base class with
 * either a concrete serializer or a polymorphic one. The DescriptorHolders of kind 1 wrap a single
 * element descriptor. The companion produces three more Parcelable descriptors. Each field is
 * final and assigned once, when the class loads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public abstract class SerializerDescriptors {
    public static final DescriptorHolder charSequenceListSerializer;
    public static final DescriptorHolder charSequenceNullableSerializer;
    public static final DescriptorHolder charSequenceSerializer;
    public static final DescriptorHolder charSequenceSetSerializer;

    public static final SerialDescriptor charSequenceDescriptor;
    public static final SerialDescriptor binderDescriptor;
    public static final DescriptorHolder parcelableListSerializer;
    public static final DescriptorHolder parcelableNullableSerializer;
    public static final DescriptorHolder parcelableSerializer;
    public static final DescriptorHolder parcelableSetSerializer;

    public static final SerialDescriptor parcelableDescriptor;

    public static final SerialDescriptor parcelableArrayDescriptor;

    public static final SerialDescriptor parcelableListDescriptor;

    public static final SerialDescriptor parcelableMapDescriptor;

    public static final SerialDescriptor serializableDescriptor;

    static {
        ClassFactory factory = ClassFactories.factory;
        // Each descriptor comes from a new PolymorphicSerializer over the Kotlin class of the base
        // type.
        charSequenceDescriptor = (new PolymorphicSerializer(factory.getOrCreateKotlinClass(CharSequence.class))).getDescriptor();
        parcelableDescriptor = (new PolymorphicSerializer(factory.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        serializableDescriptor = (new PolymorphicSerializer(factory.getOrCreateKotlinClass(Serializable.class))).getDescriptor();
        binderDescriptor = (new PolymorphicSerializer(factory.getOrCreateKotlinClass(IBinder.class))).getDescriptor();
        KSerializer serializer = ParcelableSerializers.parcelable;
        // Built from the concrete ParcelableSerializers.parcelable, whereas the next holder uses a
        // polymorphic Parcelable serializer.
        parcelableSerializer = ArgumentChecker.arraySerializer(factory.getOrCreateKotlinClass(Parcelable.class), serializer).value;
        PolymorphicSerializer parcelableBase = new PolymorphicSerializer(factory.getOrCreateKotlinClass(Parcelable.class));
        parcelableNullableSerializer = ArgumentChecker.arraySerializer(factory.getOrCreateKotlinClass(Parcelable.class), parcelableBase).value;
        // Wraps the concrete serializer's descriptor. The set holder below wraps the polymorphic
        // descriptor instead, and requireNonNull throws NullPointerException if it is null.
        parcelableListSerializer = new DescriptorHolder(serializer.getDescriptor(), (byte) 1);
        PolymorphicSerializer parcelableBase2 = new PolymorphicSerializer(factory.getOrCreateKotlinClass(Parcelable.class));
        parcelableSetSerializer = new DescriptorHolder(Objects.requireNonNull(parcelableBase2.getDescriptor()), (byte) 1);
        CharSequenceSerializer charSequenceSerializer2 = CharSequenceSerializer.INSTANCE;
        // The CharSequence holders follow the same concrete-then-polymorphic pattern as the
        // Parcelable ones above.
        charSequenceSerializer = ArgumentChecker.arraySerializer(factory.getOrCreateKotlinClass(CharSequence.class), charSequenceSerializer2).value;
        PolymorphicSerializer charSequenceBase = new PolymorphicSerializer(factory.getOrCreateKotlinClass(CharSequence.class));
        charSequenceNullableSerializer = ArgumentChecker.arraySerializer(factory.getOrCreateKotlinClass(CharSequence.class), charSequenceBase).value;
        charSequenceListSerializer = new DescriptorHolder(Objects.requireNonNull(CharSequenceSerializer.descriptor), (byte) 1);
        PolymorphicSerializer charSequenceBase2 = new PolymorphicSerializer(factory.getOrCreateKotlinClass(CharSequence.class));
        charSequenceSetSerializer = new DescriptorHolder(Objects.requireNonNull(charSequenceBase2.getDescriptor()), (byte) 1);
        SerializersCompanion companion = SerializersHolder.Companion;
        parcelableArrayDescriptor = companion.serializer(serializer).getDescriptor();
        parcelableListDescriptor = companion.serializer(new PolymorphicSerializer(factory.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        // The polymorphic serializer is passed through ArgumentChecker.optional before the
        // companion builds the descriptor, unlike the two descriptors above.
        parcelableMapDescriptor = companion.serializer(ArgumentChecker.optional(new PolymorphicSerializer(factory.getOrCreateKotlinClass(Parcelable.class)))).getDescriptor();
    }

}
