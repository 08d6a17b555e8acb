/*
 * Contract for a w30 that can also supply its uk2 layout information.
 */
package unnamed;

public interface LayoutInfoProvider extends w30 {

	uk2 getLayoutInfo();
}
