/*
 * Contract mapping a context, a long code and a millisecond time-to-live to an int.
 */
package unnamed;

public interface ValueResolver {
    int resolve(final ValueContext valCtx, final long code, final int timeToLiveMs);
}
