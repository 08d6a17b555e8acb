package unnamed;

/**
 * A marker type with no members beyond those of ValueHolder.
 */
public interface ValueSource extends ValueHolder {
}
