/*
 * Reads the io.ktor.development system property once, when the class loads, and exposes whether it
 * parsed as true; a missing property or any other text leaves the flag false.
 */
package unnamed;

public abstract class DevelopmentMode {
    public static final boolean isDevelopment;

    static {
        String property = System.getProperty("io.ktor.development");
        boolean z = false;
        if (property != null && Boolean.parseBoolean(property)) {
            z = true;
        }
        isDevelopment = z;
    }
}
