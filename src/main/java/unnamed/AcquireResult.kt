/*
 * The limiter answers with Granted, Rejected, or RetryAfter giving the milliseconds to wait.
 */
package unnamed

/**
 * The RateLimiter's answer to a request.
 */
sealed interface AcquireResult

data class Granted(val token: PinValue?) : AcquireResult

object Rejected : AcquireResult

data class RetryAfter(val millis: Long) : AcquireResult
