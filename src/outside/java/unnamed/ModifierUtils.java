/*
 * Holds a shared default modifier and appends an OptionalElement to a modifier only when an
 * optional source is given. A null source returns the modifier unchanged.
 */
package unnamed;

public abstract class ModifierUtils {

	public static final ModifierImpl DEFAULT = new ModifierImpl(new ModifierFactory((byte) 22), (byte) 0);

	public static Modifier2 applyOptional(
        Modifier2 modifier,
        FlowSource flowSource,
        OptionalSource optionalSource) {

		if (optionalSource == null)
			return modifier;

		OptionalElement optional = new OptionalElement(flowSource, optionalSource);
		return modifier.then(optional);
	}
}
