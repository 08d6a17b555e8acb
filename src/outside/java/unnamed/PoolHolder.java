/*
 * Creates a shared dispatcher at class load by calling limitedParallelism with 64 on
 * DispatcherRoot.INSTANCE.
 */
package unnamed;

public abstract class PoolHolder {
    public static final CoroutineDispatcherBase DEFAULT_POOL;

    static {
        Scope2 defaultScope = Dispatchers2.DEFAULT;
        DEFAULT_POOL = DispatcherRoot.INSTANCE.limitedParallelism(64);
    }
}
