/*
 * A property with a fixed name. Its getter, get and invoke all forward to target(), cast to
 * Property.
 */
package unnamed;

public class NamedProperty extends PropertyBase implements Property {
    public final String name;

    public NamedProperty(String name, ParamState param) {
        super(param);
        // Rejects a null name at construction.
        name.getClass();
        this.name = name;
    }

    @Override
    public final Getter getter() {
        return ((Property) target()).getter();
    }

    @Override
    public final Object get(Object receiver) {
        return ((Property) target()).get(receiver);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object invoke(Object thisRef) {
        return ((Property) target()).invoke(thisRef);
    }
}
