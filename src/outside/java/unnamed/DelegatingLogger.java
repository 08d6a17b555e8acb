/*
 * Logger that forwards every leveled call to a target chosen at call time. Each forwarding method
 * goes through resolveDelegate, which returns the volatile delegate once it is assigned. Otherwise
 * it returns a no-op logger when so configured, or else one lazily built fallback that shares the
 * queue. Identity for equals and hashCode rests only on the tag. hasLogMethod checks once, by
 * reflection, whether the delegate offers log(LogRecord) and keeps the Method it finds.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements LeveledLogger {

    public final String tag;
    public final LinkedBlockingQueue queue;
    public final boolean useNoopLogger;

    /**
     * Read on every call; volatile so that an assignment made on another thread is seen by later
     * calls without locking.
     */
    public volatile LeveledLogger delegate;

    /**
     * Filled by hasLogMethod when the lookup succeeds, and left null otherwise.
     */
    public Method logMethod;
    /**
     * Null means not yet checked. Once it holds TRUE or FALSE, hasLogMethod returns it without
     * repeating the reflective lookup.
     */
    public Boolean hasLogMethodCache;
    public FallbackLogger fallbackLogger;

    public DelegatingLogger(String tag, LinkedBlockingQueue queue, boolean useNoopLogger) {
        this.tag = tag;
        this.queue = queue;
        this.useNoopLogger = useNoopLogger;
    }

    @Override
    public final void logIoException(String message, IOException exception) {
        resolveDelegate().logIoException(message, exception);
    }

    @Override
    public final boolean isWarnEnabled() {
        return resolveDelegate().isWarnEnabled();
    }

    @Override
    public final boolean isDebugEnabled() {
        return resolveDelegate().isDebugEnabled();
    }

    @Override
    public final void logErrorWithCause(String message, Throwable cause) {
        resolveDelegate().logErrorWithCause(message, cause);
    }

    @Override
    public final void logWarnWithCause(String message, Throwable cause) {
        resolveDelegate().logWarnWithCause(message, cause);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
            return result;
        } else if (other != null && DelegatingLogger.class == other.getClass() && this.tag.equals(((DelegatingLogger)other).tag)) {
            result = true;
            return result;
        } else {
            result = false;
            return result;
        }
    }

    @Override
    public final void logMessage(String message) {
        resolveDelegate().logMessage(message);
    }

    @Override
    public final void logException(Exception exception) {
        resolveDelegate().logException(exception);
    }

    @Override
    public final void logDebugMessage(String message) {
        resolveDelegate().logDebugMessage(message);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which also looks only at the tag.
        return this.tag.hashCode();
    }

    @Override
    public final void logInfoMessage(String message) {
        resolveDelegate().logInfoMessage(message);
    }

    @Override
    public final boolean isErrorEnabled() {
        return resolveDelegate().isErrorEnabled();
    }

    @Override
    public final boolean isEnabledForLevel(int level) {
        return resolveDelegate().isEnabledForLevel(level);
    }

    @Override
    public final void logWithArgument(Object arg, String message) {
        resolveDelegate().logWithArgument(arg, message);
    }

    @Override
    public final boolean isInfoEnabled() {
        return resolveDelegate().isInfoEnabled();
    }

    @Override
    public final void logWarnMessage(String message) {
        resolveDelegate().logWarnMessage(message);
    }

    @Override
    public final boolean isTraceEnabled() {
        return resolveDelegate().isTraceEnabled();
    }

    // Until a delegate is set, messages go to a lazily created fallback logger backed by the queue.
    public final LeveledLogger resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        // When no delegate is set, the no-op choice takes precedence and no fallback is created.
        if (this.useNoopLogger) {
            return NoopLogger.INSTANCE;
        }
        FallbackLogger fallback = this.fallbackLogger;
        // Created on first need and then reused; it holds a back-reference to this logger and the
        // shared queue.
        if (fallback == null) {
            LinkedBlockingQueue messageQueue = this.queue;
            fallback = new FallbackLogger();
            fallback.delegatingLogger = this;
            fallback.messageQueue = messageQueue;
            this.fallbackLogger = fallback;
        }
        return fallback;
    }

    // Caches whether the delegate exposes a log(LogRecord) method.
    public final boolean hasLogMethod() {
        // Reads the delegate's class, so the delegate must be set before the first call. The
        // answer is then cached even if the delegate later changes.
        Boolean cached = this.hasLogMethodCache;
        if (cached != null) {
            return cached;
        }
        Boolean result;
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LogRecord.class);
            result = Boolean.TRUE;
            this.hasLogMethodCache = result;
        } catch (NoSuchMethodException exception) {
            result = Boolean.FALSE;
            this.hasLogMethodCache = result;
        }
        return result;
    }
}
