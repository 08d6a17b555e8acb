package unnamed;

import android.graphics.Typeface;

/**
 * Resolves/Loads a {@link Typeface} object for a given {@link wl1} and weight and variation settings.
 */
public interface TypefaceResolver {

	/**
	 * Resolves/Loads a {@link Typeface} object for a given {@link wl1} and weight.
	 */
	Typeface resolveTypeface(wl1 fontFamily, int weight);

	/**
	 * Resolves/Loads a {@link Typeface} object for a given {@link qr1} and {@link wl1} and weight.
	 */
	Typeface resolveTypefaceWithVariation(qr1 variation, wl1 fontFamily, int weight);
}
