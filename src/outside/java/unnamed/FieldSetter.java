/*
 * Writes a value through reflection into one Field of a fixed target object.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSetter extends FieldAccessBase implements Invokable {
    public final Object target;

    public FieldSetter(Field field, boolean accessible, Object target) {
        super(field, accessible, false);
        this.target = target;
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException {
        // getClass rejects a null argument array before validate inspects it; the unwrapped
        // arguments are then written into the field on target.
        args.getClass();
        validate(args);
        ((Field) this.field).set(this.target, Arguments.unwrap(args));
        return Unit.INSTANCE;
    }
}
