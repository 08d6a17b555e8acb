/*
 * Answers nullability-qualifier queries for one annotated declaration at one applicability
 * position. Shared components come from the context: context.second supplies the qualifier
 * resolver and type checker, and context.third lazily yields the default qualifiers. Annotation
 * lookups read from the declaration or from a type passed in, and any type passed in must be a
 * TypeRef. Strict mode and ignoring are both fixed off here.
 */
package unnamed;

public final class AnnotationTypeQualifier
        extends SettingsGroupsKt {


    public final AnnotatedDeclaration annotated;


    public final boolean nullable;


    public final LazyContext context;


    public final ApplicabilityType position;


    public final boolean definitelyNotNull;

    @Override
    public final QualifierResolver getQualifierResolver() {
        return ((ResolverComponents) context.second).qualifierResolver;
    }

    @Override
    public final Iterable getTypeAnnotations(TypeMarker type) {
        type.getClass();
        return ((TypeRef) type).getAnnotations();
    }

    /**
     * Returns an empty collection when there is no declaration or the declaration has no
     * annotations, so callers never get null.
     */
    @Override
    public final Iterable getContainerAnnotations() {
        AnnotatedDeclaration annotated;
        AnnotationList ret;
        annotated=this.annotated;
        if (annotated==null) {
            ret=null;
        }
        else ret=annotated.getAnnotations();

        return(ret!=null)?ret:EmptyCollections.EMPTY;
    }

    @Override
    public final ApplicabilityType getApplicability() {
        return position;
    }

    @Override
    public final QualifierDefaults getDefaultQualifiers() {
        return (QualifierDefaults) ((LazyValue) context.third).getValue();
    }

    /**
     * True only for a parameter declaration whose owner is set.
     */
    @Override
    public final boolean isOwnedParameter() {
        AnnotatedDeclaration annotated = this.annotated;
        ParameterDeclaration parameter = annotated instanceof ParameterDeclaration ? (ParameterDeclaration) annotated : null;
        return parameter != null && parameter.owner != null;
    }

    /**
     * When explicit qualifiers are given, returns a copy of them marked NOT_NULL. Otherwise
     * returns the defaults' qualifiers, or null when both arguments are null.
     */
    @Override
    public final QualifierSet mergeQualifiers(QualifierSet qualifiers, DefaultQualifiers defaults) {
        if (qualifiers != null) {
            return QualifierSet.copy(qualifiers, NullabilityKind.NOT_NULL, false, 2);
        }
        return defaults != null ? defaults.qualifiers : null;
    }

    /**
     * Always false, which also turns off the strict-mode branch in isForced.
     */
    @Override
    public final boolean isStrictMode() {
        Object obj = context.second;
        return false;
    }

    @Override
    public final TypeMarker adjustType(TypeMarker type) {
        type.getClass();
        return TypeAdjuster.adjust((TypeRef) type);
    }

    /**
     * Returns null when the constructor's declaration is not a ClassDescriptorRef; otherwise
     * returns that class's fully qualified name.
     */
    @Override
    public final FullClassName getClassName(SimpleTypeMarker value) {
        SimpleTypeMarker typeMarker = value;
        typeMarker.getClass();
        TypeHelper helper = TypeHelpers.INSTANCE;
        ClassifierRef declarationDescriptor = ((TypeRef) typeMarker).getConstructor().getDeclaration();
        ClassDescriptorRef classDescriptor = declarationDescriptor instanceof ClassDescriptorRef ? (ClassDescriptorRef) declarationDescriptor : null;
        return classDescriptor != null ? NameResolver.getFqName(classDescriptor) : null;
    }

    @Override
    public final boolean isDefinitelyNotNull() {
        return this.definitelyNotNull;
    }

    @Override
    public final TypeOperations getTypeSystem() {
        return ProviderHolder.TYPE_OPERATIONS;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final boolean isSameType(TypeMarker a, TypeMarker b) {
        a.getClass();
        b.getClass();
        return ((ResolverComponents) context.second).typeChecker.isEqual((TypeRef) a, (TypeRef) b);
    }

    @Override
    public final boolean isIgnored() {
        return false;
    }

    @Override
    public final boolean isFlexible(TypeMarker type) {
        type.getClass();
        return ((TypeRef) type).unwrap() instanceof FlexibleTypeRef;
    }

    /**
     * A Java annotation is forced when it is marked forced or the position is
     * TYPE_PARAMETER_BOUNDS. Anything else is forced only if the type is non-null, built in, and
     * the annotation is a qualifier the resolver recognises. A null type always gives false on
     * that path.
     */
    @Override
    public final boolean isForced(Object obj, TypeMarker type) {
        AnnotationRef obj0 = (AnnotationRef) obj;
        if (obj0 instanceof JavaAnnotationRef) {
            if (isStrictMode())
                return true;
            else if (((JavaAnnotationRef)obj0).forced)
                return true;
            else if (position == ApplicabilityType.TYPE_PARAMETER_BOUNDS)
                return true;
        }
        if (type == null || !BuiltInTypes.isBuiltIn((TypeRef) type)) {
            return false;
        }
        LazyContext context = this.context;
        QualifierResolver any = ((ResolverComponents) context.second).qualifierResolver;
        if (any.isQualifier(obj0)) {
            Object second = context.second;
            return true;
        } else {
            return false;
        }
    }



    /**
     * context must be non-null, because getClass throws NullPointerException otherwise; annotated
     * may be null.
     */
    public AnnotationTypeQualifier(AnnotatedDeclaration annotated, boolean Nullable, LazyContext context, ApplicabilityType function, boolean restAny) {
        super();
        context.getClass();
        this.annotated = annotated;
        this.nullable = Nullable;
        this.context = context;
        this.position = function;
        this.definitelyNotNull = restAny;
    }
}
