/*
 * Package fragment descriptor tied to a module and a fully qualified name. Visitors dispatch to
 * visitPackageFragment, and the source is SourceInfo.none unless a subclass overrides getSource.
 */
package unnamed;

public abstract class PackageFragmentDescriptorImpl extends DeclarationBase implements PackageFragment {
    public final QualifiedName fqName;
    public final String debugName;

    @Override
    public final ModuleInfo getModule() {
        Declaration container = super.getModule();
        return (ModuleInfo) container;
    }

    @Override
    public final Object accept(DescriptorVisitor visitor, Object data) {
        return visitor.visitPackageFragment(this, data);
    }

    @Override
    public SourceInfo getSource() {
        return SourceInfo.none;
    }

    /**
     * The descriptor name is the root name for the root package and otherwise the short name of
     * fqName. debugName is built once here and returned by toString.
     */
    public PackageFragmentDescriptorImpl(ModuleInfo module, QualifiedName fqName) {
        super(module, Constants.emptyAnnotations, fqName.unsafeName.isRoot() ? RawQualifiedName.rootName : fqName.unsafeName.shortName(), SourceInfo.none);

        this.fqName = fqName;

        this.debugName = "package " + fqName + " of " + module;
    }

    @Override
    public String toString() {
        return this.debugName;
    }
}
