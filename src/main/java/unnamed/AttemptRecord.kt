/*
 * Holds the wrong-PIN count and the block time of one client; both start at zero.
 */
package unnamed

/**
 * A client's wrong PINs in a row, and until when they count.
 */
class AttemptRecord {
    @JvmField var attempts = 0
    @JvmField var blockedUntil = 0L
}
