/*
 * FixedIdProvider implements this and always returns 11.
 */
package unnamed;

/**
 * The notification id a stream's foreground service shows its notification under.
 */
public interface ForegroundSlot {
    int getId();
}
