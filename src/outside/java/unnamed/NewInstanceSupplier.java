package unnamed;

public final class NewInstanceSupplier extends zp1 implements ParamState {
    /**
     * Shared supplier; each invoke creates a fresh EnabledFlag.
     */
    public static final NewInstanceSupplier factory = new NewInstanceSupplier(0, EnabledFlag.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new EnabledFlag();
    }

    public NewInstanceSupplier(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
