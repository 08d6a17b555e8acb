/*
 * Holds one tag string, taken from NameSource.DEFAULT when the class is first initialized.
 */
package unnamed;

public abstract class LoggingTags {
    public static final String tag = NameSource.DEFAULT.nextName();
}
