/*
 * Wraps a Field for a container and a property. d returns the value held by lazyGetter, which
 * x22.L builds from an x1 initializer bound to this object. w makes a copy of this wrapper for
 * another container and property.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldDescriptorImpl extends o72 implements gf2 {
    public final pn2 lazyGetter;

    public FieldDescriptorImpl(xe2 container, Field field, Object obj, fe2 property) {
        super(container, field, obj, property);
        x1 initializer = new x1(this, (byte) 27);

        this.lazyGetter = x22.L(is2.PUBLICATION, initializer);
    }

    @Override
    public final a84 w(xe2 container, fe2 property) {
        return new FieldDescriptorImpl(container, I(), this.o, property);
    }

    @Override
    public final ff2 d() {
        return (e72) this.lazyGetter.getValue();
    }
}
