/*
 * Adapts a two-argument action to a one-argument handler. Kind 0 treats the argument as a route
 * node and adds the action to it as an observer. Every other kind treats it as a state entry and
 * calls the action with the entry's lazily computed key and its value run through the shared
 * converter. Both paths return Unit.
 */
package unnamed;

public final class ActionLambda implements ActionHandler {
    public final byte kind;
    public final Function2 action;

    public ActionLambda(Function2 action, byte kind)
    {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 action = this.action;
        switch (kind) {
            case 0 -> {
                RouteNode node = (RouteNode) argument;
                node.getClass();
                node.addObserver(action);
                return unit;
            }
            default -> {
                ValueConverter converter = ArgumentChecker.converter;
                StateEntry entry = (StateEntry) argument;
                action.invoke(entry.keyLazy.getValue(), converter.convert.invoke(entry.value));
                return unit;
            }
        }
    }
}
