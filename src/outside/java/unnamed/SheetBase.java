/*
 * Abstract ElementConverter subtype that declares no members of its own.
 */
package unnamed;

public abstract class SheetBase extends ElementConverter {
}
