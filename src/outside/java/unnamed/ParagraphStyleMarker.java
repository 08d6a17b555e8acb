package unnamed;

/**
 * Marker type for paragraph-level styles.
 */
public interface ParagraphStyleMarker extends StyleMarker {
}
