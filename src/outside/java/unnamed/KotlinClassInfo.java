/*
 * Describes a class read from metadata by its JVM internal name and, for a part of a multifile
 * class, by the internal name of its facade. The constructor computes both names once. getClassId
 * splits the stored internal name back into a package and a short name, and presentableString and
 * toString format it for display.
 */
package unnamed;

import java.util.Objects;

public final class KotlinClassInfo implements SourceInfo {

    public final InternalClassName classId;
    public final InternalClassName facadeName;

    public final ClassKey metadata;

    public KotlinClassInfo(ClassKey metadata, PackageProto stringTable, StringResolver nameResolver, boolean preReleaseMetadataVersionEnabled, VersionInfo metadataVersion) {
        Objects.requireNonNull(metadata);
        Objects.requireNonNull(stringTable);
        Objects.requireNonNull(nameResolver);

        Class<?> javaClass = metadata.clazz;
        ClassLocator locator = ReflectUtils.classId(javaClass);
        String internalName = InternalClassName.fromClassId(locator);
        InternalClassName classId = new InternalClassName(internalName);
        ClassHeader i = metadata.loader;
        String o = i.multifileClassName;
        // The facade name is kept only for MULTIFILE_CLASS_PART headers; a null or empty
        // multifileClassName also leaves facadeName null.
        if (i.kind != HeaderKind.MULTIFILE_CLASS_PART) o = null;

        InternalClassName facadeName = o == null ? null : (o.length() <= 0 ? null : new InternalClassName(o));

        this.classId = classId;
        this.facadeName = facadeName;

        this.metadata = metadata;

        ExtensionKey moduleNameKey = JvmExtensions.packageModuleName;
        Objects.requireNonNull(moduleNameKey);
        Integer value = (Integer) ProtoExtensions.get(stringTable, moduleNameKey);
        if (value != null) nameResolver.getString(value);
    }

    public final ClassLocator getClassId() {
        var className = classId;
        QualifiedName packageName;
        String value = className.internalName;

        // Example: "a/b/C" gives package "a.b" and short name "C"; a name with no slash falls into
        // the ROOT package.
        int slash = value.lastIndexOf("/");
        if (slash == -1) {
            packageName = QualifiedName.ROOT;
            if (packageName == null) {
                InternalClassName.reportNull(9);
                // throw null raises a NullPointerException after reportNull has been given the
                // code.
                throw null;
            }
        } else {

            packageName = new QualifiedName(value.substring(0, slash).replace('/', '.'));
        }


        String value2 = className.internalName;
        if (value2 == null) {
            InternalClassName.reportNull(10);
            throw null;
        }

        Identifier shortName = Identifier.of(StringHelpers.substringAfterLast(value2, '/'));
        return new ClassLocator(packageName, shortName);
    }

    @Override
    public final String presentableString() {
        // For the example above this yields Class 'a.b.C'.
        return "Class '"+ getClassId().asQualifiedName().unsafe.text + '\'';
    }

    @Override
    public final String toString() {
        return KotlinClassInfo.class.getSimpleName() + ": " + classId;
    }

}
