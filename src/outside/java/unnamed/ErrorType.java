package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorType implements TypeProxy {
    public final ErrorTemplate template;
    public final String[] arguments;

    public final String message;

    public ErrorType(ErrorTemplate template, String... arguments) {
        super();
        template.getClass();
        this.template = template;
        this.arguments = arguments;

        // The varargs array is copied before formatting, but the arguments field still holds the
        // caller's array.
        Object[] copyA = Arrays.copyOf(arguments, arguments.length);
        String copy = String.format(this.template.pattern, Arrays.copyOf(copyA, copyA.length));
        // Example: pattern "Unknown %s" with argument "Foo" gives "[Error type: Unknown Foo]". Too
        // few arguments make String.format throw.
        this.message = String.format("[Error type: %s]", Arrays.copyOf(new Object[] {copy}, 1));
    }

    @Override
    public final ObjectValue getClassDescriptor() {
        ErrorClasses.INSTANCE.getClass();
        return ErrorClasses.ERROR_CLASS;
    }

    @Override
    public final Collection getSupertypes() {
        return EmptyCollections.LIST;
    }

    @Override
    public final BuiltInTypes getBuiltInTypes() {
        return (StandardTypes) StandardTypes.LAZY_INSTANCE.getValue();
    }

    @Override
    public final List getParameters() {
        return EmptyCollections.LIST;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
