/*
 * Collects chunks and a running byte length, then turns them into a ChunkSegments through a state
 * machine. A buffer starts Open, and closeProducer moves it to ProducerClosed. commit then asks
 * the subclass's collectChunks for the arrays, wraps them with length and moves to Committed.
 * Faults instead move it to Faulted, and abort moves it to Aborted. Calls made in a state that
 * forbids them throw the shared encodingException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ChunkBuffer {

    public static final EncodingException encodingException = new EncodingException((byte) 4);

    public final ArrayList chunks;
    public int length;
    public BufferState state;
    public FailureKind errorCode;
    public Throwable error;
    public ChunkSegments result;

    public ChunkBuffer() {
        chunks = new ArrayList();
        state = BufferState.Open;
    }

    public abstract byte[][] collectChunks(ArrayList chunks);

    public void onReset() {
    }

    /**
     * Returns length plus deltaLimit without storing it: length 10 and delta 5 give 15. A negative
     * delta faults as InternalFailure and throws.
     */
    public final int addLength(int deltaLimit) {
        if (deltaLimit < 0) {
            failWith(this, FailureKind.InternalFailure);
            throw encodingException;
        }
        int result = length;
        // The check uses subtraction so that it cannot overflow itself. With length
        // Integer.MAX_VALUE - 3 and delta 5, 5 > 3, so the buffer faults as ResourceExhausted
        // instead of wrapping negative.
        if (deltaLimit > Integer.MAX_VALUE - result) {
            failWith(this, FailureKind.ResourceExhausted);
            throw encodingException;
        }
        return result + deltaLimit;
    }

    public final ChunkSegments getResult() {
        return state == BufferState.Committed ? result : null;
    }

    /**
     * @return false if already aborted; true if aborted now.
     */
    public final boolean abort() {
        // Open, ProducerClosed and Faulted buffers drop their chunks and any recorded error. A
        // Committed buffer cannot be aborted.
        switch (state) {
            case Open, ProducerClosed, Faulted:
                chunks.clear();
                onReset();
                error = null;
                state = BufferState.Aborted;
                return true;
            case Committed:
                throw encodingException;
            case Aborted:
                return false;
            default:
                Invariants.unreachable();
                return false;
        }
    }

    public final void closeProducer() {
        // Closing twice, or closing a Faulted buffer, is ignored.
        switch (state) {
            case Open:
                state = BufferState.ProducerClosed;
                break;
            case ProducerClosed:
                return;
            case Faulted:
                return;
            case Aborted, Committed:
                throw encodingException;
            default:
                Invariants.unreachable();
        }
    }

    /**
     * @return false if not committed; true if commit succeeded.
     */
    public final boolean commit() {
        ArrayList collection = chunks;
        switch (state) {
            // commit needs closeProducer first. Committing an Open buffer records a fault rather
            // than throwing.
            case Open -> {
                fault(FailureKind.InternalFailure, encodingException);
                return false;
            }
            case ProducerClosed -> {
                // A zero-length buffer cannot be committed.
                if (length <= 0) {
                    fault(FailureKind.InternalFailure, encodingException);
                    return false;
                }
                byte[][] collected;
                try {
                    // Exceptions from the subclass become an InternalFailure fault, so commit
                    // returns false instead of throwing.
                    collected = collectChunks(collection);
                } catch (Exception e) {
                    fault(FailureKind.InternalFailure, e);
                    return false;
                }
                if (collected != null) {
                    ChunkSegments resource = null;
                    try {
                        // An OutOfMemoryError here is kept as ResourceExhausted, which
                        // isResourceExhausted later matches by identity.
                        resource = new ChunkSegments(collected, length);
                    } catch (OutOfMemoryError oom) {
                        fault(FailureKind.ResourceExhausted, oom);
                        return false;
                    } catch (Exception error) {
                        fault(FailureKind.InternalFailure, error);
                        return false;
                    }
                    result = resource;
                    collection.clear();
                    onReset();
                    state = BufferState.Committed;
                    return true;
                }
                // A null from collectChunks leaves the buffer ProducerClosed with its chunks kept,
                // so commit can be called again.
                return false;
            }
            case Faulted -> {
                return false;
            }
            case Aborted, Committed -> throw encodingException;
            default -> {
                Invariants.unreachable();
                return false;
            }
        }
    }

    public final boolean isResourceExhausted(OutOfMemoryError oom) {
        return state == BufferState.Faulted && errorCode == FailureKind.ResourceExhausted && error == oom;
    }

    public final void setLength(int newLength) {
        // The length may only stay the same or grow; a smaller value goes to Checks.fail.
        if (length <= newLength && newLength <= Integer.MAX_VALUE) {
            length = newLength;
            return;
        }
        Checks.fail("Check failed.");
    }

    public final void fault(FailureKind kind, Throwable cause) {
        Objects.requireNonNull(cause);
        // Only the first fault is kept; later calls leave errorCode and error unchanged.
        if (state == BufferState.Faulted) return;
        if (state != BufferState.Open && state != BufferState.ProducerClosed) {
            Checks.fail("Check failed.");
            return;
        }
        errorCode = kind;
        error = cause;
        state = BufferState.Faulted;
    }

    public static void failWith(ChunkBuffer buffer, FailureKind kind) {
        buffer.faultAndThrow(kind, encodingException);
        // faultAndThrow throws on every path, so this line is never reached.
        throw encodingException;
    }

    public final void faultAndThrow(FailureKind kind, Throwable cause) {
        Objects.requireNonNull(cause);
        fault(kind, cause);
        // If the buffer was already Faulted, error holds the earlier cause, so that cause is
        // rethrown instead of the new one.
        Throwable t = error;
        if (t == null) {
            throw new IllegalStateException("Required value was null.");
        }
        throw sneakyThrow(t);
    }

    public final void throwIfFaulted() {
        switch (state) {
            case Open -> {}
            case ProducerClosed -> failWith(this, FailureKind.InternalFailure);
            case Faulted -> {
                Throwable t = error;
                if (t != null) {
                    throw sneakyThrow(t);
                }
                Checks.fail("Required value was null.");
            }
            case Aborted, Committed -> throw encodingException;
            default -> Invariants.unreachable();
        }
    }

    /**
     * Accepts only the committed buffer result and clears internal reference.
     */
    public final boolean release(ChunkSegments result) {
        Objects.requireNonNull(result);
        // Only the exact instance held by a committed buffer is released. A second release returns
        // false because result is already null.
        if (state == BufferState.Committed && this.result == result) {
            this.result = null;
            return true;
        }
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
