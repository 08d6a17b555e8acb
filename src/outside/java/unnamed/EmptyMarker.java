/*
 * Marker implementation with no members; only its type carries meaning.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
