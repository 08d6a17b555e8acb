/*
 * Node whose getValue always answers NoValue.INSTANCE; viewModel is only held.
 */
package unnamed;

public final class EmptyValueHolder extends Node implements ValueHolder {
    public RunnerCallback viewModel;

    @Override
    public final Object getValue() {
        return NoValue.INSTANCE;
    }
}
