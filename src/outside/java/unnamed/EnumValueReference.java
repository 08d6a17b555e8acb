/*
 * Represents a reference to one entry of an enum class, given by a class id and an entry name, and
 * resolves its type against a module. The pair passed to the superclass holds both parts.
 */
package unnamed;

public final class EnumValueReference extends ConstantNode {
    public final ClassIdentifier classId;
    public final Identifier entryName;

    public EnumValueReference(ClassIdentifier classId, Identifier entryName) {
        super(new ObjectPair(classId, entryName));
        this.classId = classId;
        this.entryName = entryName;
    }

    @Override
    public final TypeModel resolveEnumEntry(ModuleScope module) {
        // getClass() throws NullPointerException at once if module is null.
        module.getClass();
        ClassIdentifier qName = this.classId;
        ClassModel classDescriptor = DescriptorLookup.findClass(module, qName);
        if (classDescriptor != null) {
            if (!DescriptorChecks.isKind(classDescriptor, DeclarationKind.ENUM_CLASS)) {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                SimpleTypeModel defaultType = classDescriptor.getDefaultType();
                if (defaultType != null) {
                    return defaultType;
                }
            }
        }
        String[] args = new String[2];
        args[0] = qName.toString();
        args[1] = this.entryName.value;
        return ErrorTypes.createErrorType(ErrorKind.ERROR_ENUM_TYPE, args);
    }

    @Override
    public final String toString() {
        return this.classId.displayName() + "." + this.entryName;
    }
}
