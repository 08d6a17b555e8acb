/*
 * Renders a type or a type projection to text using a shared DescriptorPrinter. Mode 0 handles
 * projections, and any other mode handles plain types.
 */
package unnamed;

public final class TypeProjectionRenderer
        implements bp1 {

    public final byte mode;


    public final DescriptorPrinter renderer;

    /**
     * In mode 0, a star projection prints as "*". Otherwise the projected type is printed and,
     * unless the projection is INVARIANT, prefixed with the kind's text and a space. Other modes
     * cast the argument to TypeRef and print it as it is.
     */
    @Override
    public final Object invoke(Object type) {
        byte mode= this.mode;
        DescriptorPrinter renderer =this.renderer;
        String obj;
        switch (mode) {
            case 0 -> {
                ProjectionRef propertyAccessor = (ProjectionRef) type;
                propertyAccessor.getClass();
                if (propertyAccessor.isStar()) {
                    obj = "*";
                } else {

                    type = propertyAccessor.getType();
                    type.getClass();
                    obj = renderer.printType((TypeRef) type);
                    if (propertyAccessor.getKind() != ProjectionKind.INVARIANT) {
                        obj = propertyAccessor.getKind() + " " + obj;
                    }
                }
            }
            default -> {
                TypeRef typeConstructor = (TypeRef) type;
                typeConstructor.getClass();
                obj = renderer.printType(typeConstructor);
            }
        }
        return obj;
    }

    public TypeProjectionRenderer(DescriptorPrinter printer, byte mode) {
        this.mode=mode;
        this.renderer=printer;
    }
}
