/*
 * Serves as one shared implementation of many unrelated interfaces: type-checker and inference
 * queries over type markers, a saver for a text value, a reader for protobuf-style unknown fields,
 * Android window-metrics providers, an image scale-to-size helper and builders for JVM member-name
 * strings. Instances differ only in their byte tag, which toString alone reads, so the public
 * KIND_ constants behave identically apart from their printed name. Most type queries forward to
 * static helpers on Logger, and the bound lookups getLowerBound and getUpperBound feed
 * getTypeProjectionKind, hasDifferentNullability and differsInTypes. serializeFieldValue and
 * deserializeTag must agree on a four-slot list layout, and parseUnknownField recurses through
 * groups with a depth counter whose value 0 marks the top level.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class TypeSystemContextImpl implements TypeCheckerContext, TypeInferenceContext, ErrorReporter, CapturedTypeContext, EquivalencePolicy, DecaySpec, ValueSaver, TypeSystemContext, Sized, WindowMetricsProvider, AnnotationListener, FlexibleTypeContext {
    /**
     * Each KIND_ constant is a shared instance built with its own tag; since no method but
     * toString reads the tag, every constant answers the interface methods the same way.
     */
    public static final TypeSystemContextImpl KIND_0 = new TypeSystemContextImpl((byte) 0);
    public static final TypeSystemContextImpl KIND_1 = new TypeSystemContextImpl((byte) 1);
    public static final TypeSystemContextImpl KIND_2 = new TypeSystemContextImpl((byte) 2);
    public static final TypeSystemContextImpl KIND_3 = new TypeSystemContextImpl((byte) 3);
    public static final TypeSystemContextImpl KIND_4 = new TypeSystemContextImpl((byte) 4);
    public static final TypeSystemContextImpl KIND_5 = new TypeSystemContextImpl((byte) 5);
    public static final TaggedHelper HELPER_12 = new TaggedHelper((byte) 12);
    public static final TaggedHelper HELPER_13 = new TaggedHelper((byte) 13);
    public static final TaggedHelper HELPER_14 = new TaggedHelper((byte) 14);
    public static final TaggedHelper HELPER_15 = new TaggedHelper((byte) 15);
    public static final TaggedHelper HELPER_16 = new TaggedHelper((byte) 16);
    public static final TypeSystemContextImpl KIND_7 = new TypeSystemContextImpl((byte) 7);
    public static final TypeSystemContextImpl KIND_10 = new TypeSystemContextImpl((byte) 10);
    public static final TypeSystemContextImpl KIND_11 = new TypeSystemContextImpl((byte) 11);
    public static final TypeSystemContextImpl KIND_12 = new TypeSystemContextImpl((byte) 12);
    public static final TypeSystemContextImpl KIND_13 = new TypeSystemContextImpl((byte) 13);
    public static final TypeSystemContextImpl KIND_14 = new TypeSystemContextImpl((byte) 14);
    public static final TypeSystemContextImpl KIND_15 = new TypeSystemContextImpl((byte) 15);
    public static final TypeSystemContextImpl KIND_16 = new TypeSystemContextImpl((byte) 16);
    public static final TypeSystemContextImpl KIND_17 = new TypeSystemContextImpl((byte) 17);
    public static final TypeSystemContextImpl KIND_18 = new TypeSystemContextImpl((byte) 18);
    public static final TaggedHelper HELPER_23 = new TaggedHelper((byte) 23);
    public static final TaggedHelper HELPER_24 = new TaggedHelper((byte) 24);
    public static final TypeSystemContextImpl KIND_20 = new TypeSystemContextImpl((byte) 20);
    public static final TypeSystemContextImpl KIND_21 = new TypeSystemContextImpl((byte) 21);
    public static final TypeSystemContextImpl KIND_23 = new TypeSystemContextImpl((byte) 23);
    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker();
    public static final TypeSystemContextImpl KIND_25 = new TypeSystemContextImpl((byte) 25);
    public static final EmptyFactory EMPTY_FACTORY = new EmptyFactory();
    /**
     * Sole instance state, set once in the constructor; toString names tags 11, 14 and 17 among
     * the constants here and falls back to Object's form for the rest.
     */
    public final byte tag;

    public TypeSystemContextImpl(byte tag) {
        this.tag = tag;
    }

    /**
     * Wraps each parameter descriptor in JVM constructor form, keeping input order; for example
     * "I" becomes "<init>(I)V" and "Ljava/lang/String;" becomes "<init>(Ljava/lang/String;)V". No
     * arguments yields an empty array.
     */
    public static String[] constructorDescriptors(String... strArr) {
        ArrayList arrayList = new ArrayList(strArr.length);
        for (String str : strArr) {
            arrayList.add("<init>(" + str + ")V");
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Joins the owner prefix and each member with a dot, e.g. ("java/lang/String", "length") gives
     * "java/lang/String.length"; the LinkedHashSet keeps first-seen order and drops repeated
     * member names.
     */
    public static LinkedHashSet qualifiedNames(String str, String... strArr) {
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        for (String str2 : strArr) {
            linkedHashSet.add(new StringBuilder(str).append('.').append(str2).toString());
        }
        return linkedHashSet;
    }

    /**
     * Prefixes the slash-separated package, so javaLangNames("Object", "hashCode") yields
     * "java/lang/Object.hashCode"; the varargs array is copied before being handed on.
     */
    public static LinkedHashSet javaLangNames(String str, String... strArr) {
        return TypeSystemContextImpl.qualifiedNames("java/lang/".concat(str), Arrays.copyOf(strArr, strArr.length));
    }

    /**
     * Same as javaLangNames but under "java/util/", e.g. ("List", "size") gives
     * "java/util/List.size".
     */
    public static LinkedHashSet javaUtilNames(String str, String... strArr) {
        return TypeSystemContextImpl.qualifiedNames("java/util/".concat(str), Arrays.copyOf(strArr, strArr.length));
    }

    /**
     * Handles two spec kinds, a scale factor and a fixed target; a null spec or any other kind
     * reaches noWhenBranchMatched and returns null, as do factor results outside the int range.
     */
    public static IntSize scaleToSize(ScaleSpec spec, int width, int height) {
        if (spec != null) {
            if (spec instanceof FactorScale) {
                double factor = ((FactorScale) spec).factor;
                double scaledWidth = width * factor;
                double scaledHeight = height * factor;
                // Adding 0.5 before floor rounds halves up: width 101 at factor 0.5 gives 50.5,
                // floor(51.0) is 51.
                double roundedWidth = Math.floor(scaledWidth + 0.5);
                double roundedHeight = Math.floor(0.5 + scaledHeight);
                // A NaN fails every comparison here, so NaN, infinite, negative or
                // above-Integer.MAX_VALUE results all skip the size and return null instead of
                // casting.
                if (Math.abs(scaledWidth) <= Double.MAX_VALUE && Math.abs(scaledHeight) <= Double.MAX_VALUE
                        && Math.abs(roundedWidth) <= Double.MAX_VALUE && Math.abs(roundedHeight) <= Double.MAX_VALUE && 0.0 <= roundedWidth
                        && roundedWidth <= 2.147483647E09 && 0.0 <= roundedHeight && roundedHeight <= 2.147483647E09) {
                    // Clamping to at least 1 keeps tiny factors usable: width 100 at factor 0.001
                    // rounds to 0 and becomes 1.
                    int resultWidth = Math.max(1, (int) roundedWidth);
                    int resultHeight = Math.max(1, (int) roundedHeight);
                    return new IntSize(resultWidth, resultHeight);
                }
                return null;
            }
            if (spec instanceof FixedScale) {
                FixedScale fixed = (FixedScale) spec;
                int fixedWidth = fixed.width;
                int fixedHeight = fixed.height;
                // Fit mode ordinal 0 returns the fixed size untouched, ordinal 1 preserves the
                // source aspect ratio, and any other ordinal reaches noWhenBranchMatched.
                int ordinal = fixed.fitMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // fits the source aspect ratio inside the fixed bounds
                        long sourceHeight = height;
                        // Cross-multiplying compares the two aspect ratios without division:
                        // fixedWidth*height against fixedHeight*width, computed in long.
                        long widthCross = Math.multiplyExact(fixedWidth, sourceHeight);
                        long sourceWidth = width;
                        long heightCross = Math.multiplyExact(fixedHeight, sourceWidth);
                        // When widthCross is not larger, width is the limiting side, so the fixed
                        // width is kept and height becomes fixedWidth*height/width rounded half up
                        // (adding width/2 before the integer divide), clamped to [1, fixedHeight].
                        // Source 400x200 into 100x100: 20000 <= 40000, height (20000+200)/400 =
                        // 50, result 100x50.
                        if (widthCross <= heightCross) {
                            int fitted = (int) Math.min(fixedHeight, Math.max(1L, Math.addExact(widthCross, sourceWidth / 2L) / sourceWidth));
                            return new IntSize(fixedWidth, fitted);
                        }
                        // Otherwise height limits: source 200x400 into 100x100 gives widthCross
                        // 40000 > heightCross 20000, width (20000+200)/400 = 50, result 50x100.
                        int fitted = (int) Math.min(fixedWidth, Math.max(1L, Math.addExact(heightCross, sourceHeight / 2L) / sourceHeight));
                        return new IntSize(fitted, fixedHeight);
                    }
                    Invariants.noWhenBranchMatched();
                    return null;
                }
                // Mode 0 ignores the source dimensions entirely.
                return new IntSize(fixedWidth, fixedHeight);
            }
        }
        Invariants.noWhenBranchMatched();
        return null;
    }

    @Override
    public final TypeArgumentMarker asSimpleType(TypeMarker type) {
        return Logger.asTypeArgument(type);
    }

    /**
     * Most overrides from here on forward to static Logger helpers; where a helper needs the type
     * context, this instance is passed as that context.
     */
    @Override
    public final TypeFactory asCapturedType(SimpleTypeMarker simpleType) {
        return Logger.captureFromArguments(this, simpleType);
    }

    @Override
    public final TypeArgumentMarker toTypeProjection(CapturedTypeConstructorMarker constructor) {
        return Logger.projectionOf(constructor);
    }

    @Override
    public final UnwrappedType intersectTypes(RigidType first, RigidType second) {
        return Logger.intersect(this, first, second);
    }

    @Override
    public final boolean isSameTypeConstructor(SimpleTypeMarker first, SimpleTypeMarker second) {
        return Logger.isSameConstructor(first, second);
    }

    /**
     * The float hooks zeroFloat, toLongBits, getDefaultFloat, floatSum and zeroScale ignore their
     * arguments and return zero.
     */
    @Override
    public final float zeroFloat(float value, float velocity, long time) {
        return 0.0F;
    }

    @Override
    public final TypeParameterMarker getArgument(TypeConstructorMarker constructor, int index) {
        return Logger.parameterAt(constructor, index);
    }

    @Override
    public final TypeMarker withNullability(TypeMarker type) {
        return Logger.withNullability(this, type);
    }

    @Override
    public final boolean isMarkedNullable(TypeConstructorMarker constructor) {
        return Logger.isNothingConstructor(constructor);
    }

    /**
     * Reports no default-value support for any target; setAnnotated below pairs with it by
     * ignoring its arguments.
     */
    @Override
    public final boolean supportsDefaultValue(AnnotatedTarget target) {
        return false;
    }

    @Override
    public final boolean areEqualTypes(TypeConstructorMarker first, TypeConstructorMarker second) {
        return Logger.areEqualConstructors(first, second);
    }

    @Override
    public final Object serializeFieldValue(SaverScope saverScope, Object value) {
        // Builds the list [text, selection start, selection end, saved state]; deserializeTag
        // reads the same four positions, so the order here must not change without changing both.
        Object[] objArr = new Object[4];
        TextValue textValue = (TextValue) value;
        objArr[0] = textValue.current().text.toString();
        long selection = textValue.current().selection;
        int zeroRange = TextRange.ZERO;
        // the selection range is packed as start in the high and end in the low 32 bits
        objArr[1] = (int) (selection >> 32);
        // Masking the low word before the int cast keeps only the end; e.g. a packed selection of
        // (3 << 32) | 7 yields start 3 above and end 7 here.
        objArr[2] = (int) (textValue.current().selection & 0xffffffffL);
        // The nested state goes through SaverSupport.save with the same scope, and deserializeTag
        // turns it back with SaverSupport.restore.
        objArr[3] = SaverSupport.save(saverScope, textValue.state);
        return ListFactory.listOf(objArr);
    }

    @Override
    public final boolean isPrimitiveType(SimpleTypeMarker simpleType) {
        // The getClass() result is discarded, so its only effect, here and in the other methods
        // that do the same, is a NullPointerException on a null argument.
        simpleType.getClass();
        // The constructor comes from getTypeProjectionKind, which falls back to the lower bound
        // for non-simple input; a primitive constructor on a type marked nullable still answers
        // false.
        return Logger.isPrimitiveConstructor(getTypeProjectionKind(simpleType)) && !Logger.isMarkedNullable(simpleType);
    }

    @Override
    public final Collection getSupertypes(SimpleTypeMarker simpleType) {
        return Logger.collectSupertypes(this, simpleType);
    }

    @Override
    public final boolean hasAnnotation(SimpleTypeMarker simpleType) {
        // A definitely-not-null wrapper is unwrapped to its original before the captured-type
        // check; input that is not a simple type answers false.
        SimpleType simple = Logger.asSimpleType(simpleType);
        CapturedTypeMarker captured;
        if (simple != null) {
            ParsedResult definitelyNotNull = Logger.asDefinitelyNotNull(simple);
            if (definitelyNotNull != null) {
                SimpleType original = definitelyNotNull.original;
                if (original != null) {
                    simple = original;
                }
            }
            captured = Logger.asCapturedType(this, simple);
        } else {
            captured = null;
        }
        return captured != null;
    }

    @Override
    public final boolean isDenotable(TypeMarker type) {
        return Logger.isDenotable(type);
    }

    @Override
    public final boolean isNothingType(SimpleTypeMarker simpleType) {
        simpleType.getClass();
        return Logger.isNothingConstructor(Logger.typeConstructor(simpleType));
    }

    @Override
    public final TypeArgumentMarker getTypeArgumentOrNull(SimpleTypeMarker simpleType, int i) {
        // Out-of-range indexes, negative ones included, give null rather than reaching
        // Logger.argumentAt.
        if (i >= 0 && i < Logger.argumentsCount(simpleType)) {
            return Logger.argumentAt(simpleType, i);
        }
        return null;
    }

    /**
     * Identity comparison against the shared EMPTY set: on first access a new set, built the same
     * way as group sets in parseUnknownField, is stored on the message so later writes never reach
     * the shared instance.
     */
    public final UnknownFieldSet unknownFieldsOf(Object obj) {
        GeneratedMessage message = (GeneratedMessage) obj;
        UnknownFieldSet fieldSet = message.unknownFields;
        if (fieldSet == UnknownFieldSet.EMPTY) {
            fieldSet = new UnknownFieldSet(0, new int[8], new Object[8], true);
            message.unknownFields = fieldSet;
        }
        return fieldSet;
    }

    @Override
    public final TypeVariance getTypeParameterKind(TypeParameterMarker parameter) {
        return Logger.parameterVariance(parameter);
    }

    @Override
    public final boolean isDynamicType(TypeMarker type) {
        type.getClass();
        // Decided purely by the runtime class; other kinds of type, even wrappers of a dynamic
        // one, answer false.
        return type instanceof DynamicType;
    }

    @Override
    public final long toLongBits(float f) {
        return 0L;
    }

    @Override
    public final WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider) {
        // Bounds come from the shared BoundsCalculator for this context and density from the
        // supplied provider; the discarded INSTANCE.getClass() only fails on a null holder.
        context.getClass();
        MetricsCalculatorHolder.INSTANCE.getClass();
        Rect bounds = BoundsCalculator.getInstance().contextBounds(context);
        Bounds windowBounds = new Bounds(bounds);
        float density = densityProvider.density(context);
        return new WindowMetrics(windowBounds, density);
    }

    /**
     * Simple types come back as their marked-nullable form from Logger.withMarkedNullable(simple,
     * true); other types, or a null result from that call, return the input itself.
     */
    public final TypeMarker withoutCaptured(TypeMarker type) {
        type.getClass();
        SimpleType simple = Logger.asSimpleType(type);
        if (simple != null) {
            SimpleType nullable = Logger.withMarkedNullable(simple, true);
            if (nullable != null) {
                return nullable;
            }
        }
        return type;
    }

    @Override
    public final void freezeType(SimpleTypeMarker simpleType) {
        Logger.freeze(simpleType);
    }

    /**
     * Splits the last tag into wire type (low 3 bits) and field number (the rest); e.g. tag 26 is
     * field 3, wire type 2. Each value is stored under fieldNumber << 3 | wireType, which rebuilds
     * the original tag. Returns true to keep reading and false when an end-group tag closes the
     * enclosing group.
     */
    public final boolean parseUnknownField(int depth, CodedReader reader, Object target) throws IOException {
        CodedInput input = (CodedInput) reader.input;
        int tag = reader.lastTag;
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                reader.requireWireType(0);
                long varint = input.readVarint64();
                ((UnknownFieldSet) target).store(fieldNumber << 3, Long.valueOf(varint));
                return true;
            case 1:
                reader.requireWireType(1);
                long fixed64 = input.readFixed64();
                ((UnknownFieldSet) target).store(fieldNumber << 3 | 1, Long.valueOf(fixed64));
                return true;
            case 2:
                ByteBlock bytes = reader.readBytes();
                ((UnknownFieldSet) target).store(fieldNumber << 3 | 2, bytes);
                return true;
            case 3:
                // Group contents are read recursively into a fresh set until a nested call returns
                // false on the end-group tag or readTag returns Integer.MAX_VALUE, which ends the
                // loop as having no more tags.
                UnknownFieldSet group = new UnknownFieldSet(0, new int[8], new Object[8], true);
                int groupKey = fieldNumber << 3;
                int endTag = groupKey | 4;
                int nextDepth = depth + 1;
                // Each nested group raises the depth by one, so the 100th nested level throws
                // before reading anything further.
                if (nextDepth >= 100) {
                    throw new ProtocolParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                while (reader.readTag() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
                }
                // The closing tag must belong to the same field: a group for field 5 opens with
                // tag 43 (5 << 3 | 3) and must close with 44 (5 << 3 | 4), otherwise parsing
                // fails.
                int lastTag = reader.lastTag;
                if (endTag != lastTag) {
                    throw new ProtocolParseException("Protocol message end-group tag did not match expected tag.");
                }
                // The finished group is made immutable before it is stored in its parent.
                if (group.mutable) {
                    group.mutable = false;
                }
                ((UnknownFieldSet) target).store(groupKey | 3, group);
                return true;
            case 4:
                // An end-group tag with no group open, at depth 0, is an error; deeper, returning
                // false hands the tag back to the group loop above for the match check.
                if (depth == 0) {
                    throw new ProtocolParseException("Protocol message end-group tag did not match expected tag.");
                }
                return false;
            case 5:
                reader.requireWireType(5);
                int fixed32 = input.readFixed32();
                ((UnknownFieldSet) target).store(fieldNumber << 3 | 5, Integer.valueOf(fixed32));
                return true;
            default:
                // Wire types 6 and 7 have no case and fail here.
                throw ProtocolParseException.invalidWireType();
        }
    }

    @Override
    public final Object deserializeTag(Object obj) {
        // Inverse of serializeFieldValue: slots 0 to 3 hold text, start, end and saved state. Null
        // slots throw NullPointerException through getClass(), wrong types throw
        // ClassCastException, and start and end are packed back into one long by RangePacker.pack.
        List values = (List) obj;
        Object textObj = values.get(0);
        Object startObj = values.get(1);
        Object endObj = values.get(2);
        Object stateObj = values.get(3);
        textObj.getClass();
        String text = (String) textObj;
        startObj.getClass();
        int start = (Integer) startObj;
        endObj.getClass();
        long selection = RangePacker.pack(start, (Integer) endObj);
        stateObj.getClass();
        SavedState state = SaverSupport.restore(stateObj);
        return new TextValue(text, selection, state);
    }

    public final TypeCheckerState newTypeCheckerState() {
        // Each call creates a new checker state with this instance as its context.
        return TypeCheckerStates.create(false, this, null, 24);
    }

    @Override
    public final float getDefaultFloat() {
        return 0.0F;
    }

    @Override
    public final FlexibleTypeMarker asFlexibleType(TypeMarker type) {
        return Logger.asFlexibleType(type);
    }

    @Override
    public final SimpleTypeMarker getLowerBound(TypeMarker type) {
        // Flexible types yield their lower bound; otherwise the type must itself be simple, and
        // anything else fails with NullPointerException at simple.getClass().
        type.getClass();
        RangeExpression flexible = Logger.asFlexibleType(type);
        if (flexible != null) {
            SimpleType lower = Logger.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        SimpleType simple = Logger.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public final TypeMarker createTypeFromClass(CapturedTypeMarker captured) {
        return Logger.createType(captured);
    }

    @Override
    public final TypeConstructorMarker getTypeProjectionKind(TypeMarker type) {
        type.getClass();
        SimpleTypeMarker simple = Logger.asSimpleType(type);
        // Non-simple types use the constructor of their lower bound, so a flexible type reports
        // the constructor of its lower end.
        return Logger.typeConstructor(simple == null ? getLowerBound(type) : simple);
    }

    @Override
    public final Collection getTypeSupertypes(TypeConstructorMarker constructor) {
        return Logger.supertypes(constructor);
    }

    @Override
    public final boolean isInlineType(TypeConstructorMarker constructor) {
        return Logger.isInlineClass(constructor);
    }

    @Override
    public final TypeConstructorMarker getSimpleTypeDescriptor(SimpleTypeMarker simpleType) {
        return Logger.typeConstructor(simpleType);
    }

    @Override
    public final CaptureStatus getClassInfo(CapturedTypeMarker captured) {
        return Logger.captureStatus(captured);
    }

    @Override
    public final void reportIncompleteHierarchy(ClassDeclaration declaration, ArrayList unresolved) {
        // Always throws IllegalStateException naming the class and the unresolved list;
        // reportVisibilityError and getBuiltins below likewise always throw.
        throw new IllegalStateException("Incomplete hierarchy for class " + declaration.getName() + ", unresolved classes " + unresolved);
    }

    @Override
    public final void setAnnotated(AnnotatedTarget target, boolean z) {
    }

    @Override
    public final boolean hasDifferentNullability(TypeMarker type) {
        type.getClass();
        // Compares the nullability of the two bounds, both found through getLowerBound and
        // getUpperBound with their fallback to the type itself.
        return Logger.isNullable(getLowerBound(type)) != Logger.isNullable(getUpperBound(type));
    }

    @Override
    public final TypeMarker getOriginalType(TypeMarker type) {
        return Logger.originalOf(type);
    }

    @Override
    public final boolean hasTypeAliasInfo(TypeMarker type) {
        type.getClass();
        SimpleType simple = Logger.asSimpleType(type);
        // True only for a simple type that Logger.asDefinitelyNotNull recognises; other kinds of
        // type answer false.
        return (simple != null ? Logger.asDefinitelyNotNull(simple) : null) != null;
    }

    @Override
    public final void reportVisibilityError(MemberDeclaration member) {
        throw new IllegalStateException("Cannot infer visibility for " + member);
    }

    @Override
    public final boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return Logger.isAnyConstructor(constructor);
    }

    @Override
    public final boolean isSubtypeOfParameter(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
        return Logger.isBoundedBy(parameter, constructor);
    }

    @Override
    public final float floatSum(float value, float velocity) {
        return 0.0F;
    }

    @Override
    public final boolean areEqual(Object obj, Object obj2) {
        return ArgumentChecker.areEqual(obj, obj2);
    }

    @Override
    public final SimpleTypeMarker captureIfNeeded(SimpleTypeMarker simpleType) {
        return Logger.capture(simpleType);
    }

    @Override
    public final void markResolved(SimpleTypeMarker simpleType) {
        Logger.markResolved(simpleType);
    }

    @Override
    public final SimpleTypeMarker getTypeConstructorOf(TypeMarker type) {
        return Logger.asSimpleType(type);
    }

    @Override
    public final BuiltIns getBuiltins() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final CapturedTypeMarker getClassInfoOf(SimpleTypeMarker simpleType) {
        // Uses the original type inside a definitely-not-null wrapper when there is one; otherwise
        // the input is cast to RigidType, throwing ClassCastException if it is not one.
        ParsedResult definitelyNotNull = Logger.asDefinitelyNotNull(simpleType);
        RigidType original;
        if (definitelyNotNull == null || (original = definitelyNotNull.original) == null) {
            original = (RigidType) simpleType;
        }
        return Logger.asCapturedType(this, original);
    }

    @Override
    public final SimpleTypeMarker lowerBoundIfFlexible(SimpleTypeMarker simpleType) {
        return Logger.withMarkedNullable(simpleType, false);
    }

    @Override
    public final boolean isTypeVariable(TypeConstructorMarker constructor) {
        return Logger.isTypeVariable(constructor);
    }

    @Override
    public final SimpleType getBoundType(KotlinType type) {
        return Logger.asSimpleType(type);
    }

    @Override
    public final boolean isClassifierKind(CapturedTypeMarker captured) {
        return Logger.isClassifierKind(captured);
    }

    @Override
    public final int getArity(TypeConstructorMarker constructor) {
        return Logger.parametersCount(constructor);
    }

    @Override
    public final boolean isStubType(TypeConstructorMarker constructor) {
        return Logger.isPrimitiveConstructor(constructor);
    }

    @Override
    public final int getArgumentCount(TypeMarker type) {
        return Logger.argumentsCount(type);
    }

    @Override
    public final boolean hasTypeAlias(SimpleTypeMarker simpleType) {
        simpleType.getClass();
        return Logger.asDefinitelyNotNull(simpleType) != null;
    }

    @Override
    public final boolean isDataClassInfo(CapturedTypeMarker captured) {
        return captured instanceof NewCapturedType;
    }

    @Override
    public final TypeArgumentMarker getArgumentAt(TypeArgumentListMarker arguments, int i) {
        arguments.getClass();
        // Accepts a rigid type, read through Logger.argumentAt, or a TypeArgumentList; any other
        // list goes to TaggedHelper.fail with its runtime class, and null is returned only if fail
        // returns.
        if (arguments instanceof RigidType) {
            return Logger.argumentAt((TypeMarker) arguments, i);
        }
        if (arguments instanceof TypeArgumentList) {
            Object obj = ((TypeArgumentList) arguments).get(i);
            // A null element throws NullPointerException here before the cast.
            obj.getClass();
            return (TypeArgumentMarker) obj;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class listClass = arguments.getClass();
        TaggedHelper.fail(builder, ReflectionHelper.INSTANCE.classOf(listClass));
        return null;
    }

    @Override
    public final SimpleTypeMarker getUpperBound(TypeMarker type) {
        type.getClass();
        // Mirrors getLowerBound: flexible types give their upper bound, simple types themselves,
        // and other input fails with NullPointerException.
        RangeExpression flexible = Logger.asFlexibleType(type);
        if (flexible != null) {
            SimpleType upper = Logger.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        SimpleType simple = Logger.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    @Override
    public final boolean isCapturedType(TypeConstructorMarker constructor) {
        return Logger.isCapturedConstructor(constructor);
    }

    @Override
    public final WindowMetrics createWindowMetrics(Activity activity, DensityProvider densityProvider) {
        // Same pattern as computeWindowMetrics, but bounds come from the activity-specific
        // calculator call.
        MetricsCalculatorHolder.INSTANCE.getClass();
        Rect bounds = BoundsCalculator.getInstance().activityBounds(activity);
        Bounds windowBounds = new Bounds(bounds);
        float density = densityProvider.density(activity);
        return new WindowMetrics(windowBounds, density);
    }

    @Override
    public final TypeArgumentMarker getArgumentOf(TypeMarker type, int i) {
        return Logger.argumentAt(type, i);
    }

    @Override
    public final CapturedTypeMarker getClassInfoForType(RigidType type) {
        return Logger.asCapturedType(this, type);
    }

    @Override
    public final boolean isCapturedOrNull(SimpleTypeMarker simpleType) {
        return Logger.isAnyConstructor(Logger.typeConstructor(simpleType));
    }

    @Override
    public final boolean isStarProjection(TypeArgumentMarker argument) {
        return Logger.isStar(argument);
    }

    @Override
    public final WindowMetrics createUiContextMetrics(Context context, DensityProvider densityProvider) {
        // unwraps the context until an Activity or InputMethodService is found
        Context baseContext = context;
        // Walks base contexts until an Activity or InputMethodService appears or a base is null;
        // reaching a non-wrapper resets to the caller's context. An Application, for instance,
        // unwraps to its non-wrapper base and then resets, so the Application itself reaches the
        // checks below.
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                baseContext = context;
                break;
            }
            if (baseContext instanceof Activity || baseContext instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) baseContext;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            baseContext = wrapper.getBaseContext();
            baseContext.getClass();
        }
        if (baseContext instanceof Activity) {
            return createWindowMetrics((Activity) baseContext, densityProvider);
        }
        // An Activity uses activity bounds; an InputMethodService or Application uses the full
        // display; any other context is rejected.
        if (!(baseContext instanceof InputMethodService) && !(baseContext instanceof Application)) {
            ConfigurationApi.throwIllegalArgument("Must provide a UiContext or Application Context");
            return null;
        }
        // The system service and density are taken from the caller's context, not the unwrapped
        // one, and the bounds span the display's real size from the origin, e.g. 1080x2400 gives
        // Rect(0, 0, 1080, 2400).
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        return new WindowMetrics(rect, densityProvider.density(context));
    }

    @Override
    public final int getSize(TypeArgumentListMarker arguments) {
        arguments.getClass();
        // Same dispatch as getArgumentAt except the first test is SimpleTypeMarker; unknown list
        // kinds go to TaggedHelper.fail and give 0 only if fail returns.
        if (arguments instanceof SimpleTypeMarker) {
            return Logger.argumentsCount((TypeMarker) arguments);
        }
        if (arguments instanceof TypeArgumentList) {
            return ((TypeArgumentList) arguments).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class listClass = arguments.getClass();
        TaggedHelper.fail(builder, ReflectionHelper.INSTANCE.classOf(listClass));
        return 0;
    }

    @Override
    public final boolean differsInTypes(TypeMarker type) {
        type.getClass();
        // True when the lower and upper bounds have constructors that ArgumentChecker.areEqual
        // reports as different.
        return !ArgumentChecker.areEqual(Logger.typeConstructor(getLowerBound(type)), Logger.typeConstructor(getUpperBound(type)));
    }

    @Override
    public final TypeVariance getTypeVariance(TypeArgumentMarker argument) {
        return Logger.argumentVariance(argument);
    }

    @Override
    public final TypeVariableMarker getTypeVariableOrNull(TypeVariableRef variable) {
        // Only the null check runs; every non-null variable yields null.
        variable.getClass();
        return null;
    }

    @Override
    public final boolean isTypeAlias(TypeMarker type) {
        return Logger.isTypeAliasType(type);
    }

    @Override
    public final float zeroScale(float value, long time) {
        return 0.0F;
    }

    @Override
    public final String toString() {
        // Only tags 11, 14, 17 and 28 have names here; every other tag prints Object's default
        // form.
        switch (tag) {
            case 11:
                return "SingleLineCodepointTransformation";
            case 14:
                return "StructuralEqualityPolicy";
            case 17:
                return "TextFieldLineLimits.SingleLine";
            case 28:
                return "AdaptStrategy[Hide]";
            default:
                return super.toString();
        }
    }

    @Override
    public final List getTypeParameters(TypeParameterMarker parameter) {
        return Logger.upperBounds(parameter);
    }

    @Override
    public final ErrorTypeInfo getErrorTypeKind() {
        // No error-type information is returned for any call.
        return null;
    }

    @Override
    public final void validateType(TypeMarker type) {
        type.getClass();
        // The flexible-type result is discarded, so only the null check and whatever
        // Logger.asFlexibleType itself does take effect.
        Logger.asFlexibleType(type);
    }

    @Override
    public final boolean isNullableType(TypeMarker type) {
        return Logger.isNullable(type);
    }

    @Override
    public final TypeMarker createTypeFromProjection(TypeArgumentMarker argument) {
        return Logger.projectedType(this, argument);
    }

    @Override
    public final TypeParameterMarker getTypeKindOf(TypeConstructorMarker constructor) {
        return Logger.typeParameterOf(constructor);
    }

    @Override
    public final boolean isOptionalType(TypeConstructorMarker constructor) {
        return Logger.isOptionalConstructor(constructor);
    }

    @Override
    public final void recordTypeArgument(SimpleTypeMarker simpleType, TypeConstructorMarker constructor) {
    }

    @Override
    public final CapturedTypeConstructorMarker getClassIdOf(CapturedTypeMarker captured) {
        return Logger.constructorOf(captured);
    }

    @Override
    public final TypeArgumentListMarker getTypeArgumentsOf(SimpleTypeMarker simpleType) {
        return Logger.argumentsOf(simpleType);
    }

    @Override
    public final TypeMarker makeUnionType(ArrayList types) {
        // Empty input throws through throwIllegalState, one type is returned as is, and two or
        // more are intersected. Any error type in the list short-circuits to an
        // INTERSECTION_OF_ERROR_TYPES error carrying the list's text.
        int size = types.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList lowerTypes = new ArrayList<>(CollectionUtils.sizeOrDefault(types, 10));
                Iterator iterator = types.iterator();
                boolean hasError = false;
                boolean hasFlexible = false;
                while (iterator.hasNext()) {
                    UnwrappedType type = (UnwrappedType) iterator.next();
                    hasError = hasError || TypeChecks.isError(type);
                    SimpleType lower;
                    // Simple types stand for themselves, flexible ones (RangeExpression)
                    // contribute their start and set hasFlexible; any other kind returns null
                    // through noWhenBranchMatched.
                    if (type instanceof SimpleType) {
                        lower = (SimpleType) type;
                    } else {
                        if (!(type instanceof RangeExpression)) {
                            Invariants.noWhenBranchMatched();
                            return null;
                        }
                        lower = ((RangeExpression) type).start;
                        hasFlexible = true;
                    }
                    lowerTypes.add(lower);
                }
                if (hasError) {
                    String[] array = {types.toString()};
                    return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, array);
                }
                TypeIntersector intersector = TypeIntersector.INSTANCE;
                // Without flexible members the intersection of the types themselves is the result.
                if (!hasFlexible) {
                    return intersector.intersect(lowerTypes);
                }
                // With a flexible member the result is itself flexible: for inputs S (simple) and
                // F (flexible starting at L) the lower end is the intersection of [S, L] and the
                // upper end the intersection of each input passed through
                // ElementConverter.upperIfFlexible.
                ArrayList upperTypes = new ArrayList<>(CollectionUtils.sizeOrDefault(types, 10));
                Iterator upperIterator = types.iterator();
                while (upperIterator.hasNext()) {
                    upperTypes.add(ElementConverter.upperIfFlexible((UnwrappedType) upperIterator.next()));
                }
                return TypeFactory.flexibleType(intersector.intersect(lowerTypes), intersector.intersect(upperTypes));
            }
            // ListUtils.single picks the sole element of a one-item list.
            return (UnwrappedType) ListUtils.single(types);
        }
        ConfigurationApi.throwIllegalState("Expected some types");
        return null;
    }

    @Override
    public final boolean isMarkedNullableType(TypeMarker type) {
        return Logger.isMarkedNullable(type);
    }

    @Override
    public final SimpleType upperBoundOf(FlexibleTypeMarker flexible) {
        return Logger.upperBound(flexible);
    }

    @Override
    public final SimpleType lowerBoundOf(FlexibleTypeMarker flexible) {
        return Logger.lowerBound(flexible);
    }

    /**
     * Pairs with lowerBoundIfFlexible, which makes the same Logger.withMarkedNullable call with
     * false instead of true.
     */
    @Override
    public final SimpleType makeNullable(SimpleTypeMarker simpleType) {
        return Logger.withMarkedNullable(simpleType, true);
    }
}
