package unnamed;

public abstract class BaseStateHandler implements y63 {
    public z63 createDefaultState() {
        return new og();
    }

    /**
     * Applying a state only casts it; a state that is not a w8 throws ClassCastException.
     */
    public void applyState(z63 rawState) {
        // Only checks that the state is a w8
        w8 state = (w8) rawState;
    }
}
