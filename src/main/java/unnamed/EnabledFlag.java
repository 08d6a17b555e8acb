/*
 * Mutable holder for one boolean switch that callers read and write directly.
 */
package unnamed;

public final class EnabledFlag {
	public boolean enabled;
}
