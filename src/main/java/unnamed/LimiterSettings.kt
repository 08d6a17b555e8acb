package unnamed

/**
 * What the RateLimiter checks: whether a PIN is asked for, the PIN, and the lockout after wrong
 * ones.
 */
class LimiterSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val token: PinValue? = null,
    @JvmField val lockoutEnabled: Boolean = false,
    @JvmField val lockoutMinutes: Int = 0,
)
