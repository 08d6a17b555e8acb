/*
 * Acts as a coroutine context element that logs unhandled exceptions as warnings. Each warning is
 * tagged with the coroutine's name entry or, lacking one, the whole context's text. It registers
 * under ConfigRoot.exceptionHandlerKey, and its context operations plus, get and minusKey delegate
 * to FlowOps.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class CoroutineExceptionLogger implements ExceptionHandlerElement {
    public final LoggerHolder logger;

    public CoroutineExceptionLogger(LeveledLogger leveledLogger) {
        // The getClass() call only forces a NullPointerException for a null logger at construction
        // time.
        leveledLogger.getClass();
        this.logger = new LoggerHolder(leveledLogger, (byte) 28);
    }

    @Override
    public final Flowable plus(Flowable other) {
        return FlowOps.plus(this, other);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // A single element is folded by applying the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextElement get(Sized key) {
        return FlowOps.get(this, key);
    }

    @Override
    public final Flowable minusKey(Sized key) {
        return FlowOps.minusKey(this, key);
    }

    @Override
    public final Sized getKey() {
        return ConfigRoot.exceptionHandlerKey;
    }

    @Override
    public final void handleException(Flowable context, Throwable exception) {
        context.getClass();
        exception.getClass();

        // Cancellation and IO exceptions are not logged
        if (exception instanceof CancellationException
                || exception instanceof IOException) {
            return;
        }

        // Example: a context holding a CoroutineName entry logs under that entry, while one
        // without it falls back to its toString, so the message still identifies the coroutine.
        Object name = context.get(CoroutineName.KEY);
        if (name == null) {
            name = context.toString();
        }

        ((LeveledLogger) logger.value)
                .logWarnWithCause("Unhandled exception caught for " + name, exception);
    }
}
