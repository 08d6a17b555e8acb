/*
 * Serializer that stores a list of Parcelable values directly in an Android Bundle, under the key
 * carried by a Bundle-backed decoder or encoder. Any other decoder or encoder is reported as
 * unsupported, using the descriptor's serial name.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableListSerializer implements KSerializer {

	public static final ParcelableListSerializer INSTANCE = new ParcelableListSerializer();

	public static final ListDescriptor descriptor = DescriptorFactory.buildListDescriptor(
			"kotlin.collections.List<android.os.Parcelable>", new SerialDescriptor[0]);

	@Override
	public ArrayList deserialize(Decoder decoder) {
		if (decoder instanceof BundleDecoder) {
			BundleDecoder bundleDecoder = (BundleDecoder) decoder;
			Bundle bundle = bundleDecoder.bundle;
			String key = bundleDecoder.key;
			Class<Parcelable> cls = Parcelable.class;
			Class tClass = BundleUtils.toJavaClass(ReflectionAccess.factory.kotlinClassOf(cls));
			ArrayList arrayList;
			// From API 34 the class-checked Bundle getter is used with Parcelable's Java class;
			// older releases use the untyped getter.
			if (Build.VERSION.SDK_INT >= 34) {
				arrayList = BundleAccess.getParcelableArrayList(bundle, key, tClass);
			} else {
				arrayList = bundle.getParcelableArrayList(key);
			}
			// A missing key or a null list never returns normally.
			if (arrayList != null) {
				return arrayList;
			}
			BundleUtils.throwMissingKey(key);
			throw null;
		}
		ConfigurationApi.throwIllegalArgumentObject(SerializationErrors.unsupportedInput(descriptor.serialName, decoder));
		return null;
	}

	public void putParcelableList(Encoder encoder, List list) {
		if (encoder instanceof BundleEncoder) {
			BundleEncoder bundleEncoder = (BundleEncoder) encoder;
			// putParcelableArrayList takes an ArrayList, so the list is converted through
			// ItemFields.toArrayList first.
			bundleEncoder.bundle.putParcelableArrayList(bundleEncoder.key, ItemFields.toArrayList(list));
		} else {
			ConfigurationApi.throwIllegalArgumentObject(SerializationErrors.unsupportedOutput(descriptor.serialName, encoder));
		}
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		putParcelableList(encoder, (List) value);
	}
}
