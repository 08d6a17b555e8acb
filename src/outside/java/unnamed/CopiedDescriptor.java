/*
 * A function descriptor whose copies keep the default-copy flag and report that they are not
 * external, inline or suspend. substitute runs the base substitution first. If any value
 * parameter's type carries a parameter name, it rebuilds the parameters under those names. The
 * rebuilt list then goes back through the base substitution with an empty substitutor, so types
 * stay as they were.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CopiedDescriptor extends DescriptorBase {
    /**
     * Annotations, name and visibility are fixed. Each instance is marked primary and not expect.
     */
    public CopiedDescriptor(Container container, CopiedDescriptor original, int kind, boolean isDefaultCopy) {
        super(container, original, SharedConstants.EMPTY_ANNOTATIONS, NameConstants.FUNCTION_NAME, kind, Visibility.DEFAULT);

        this.isPrimary = true;
        this.isDefaultCopy = isDefaultCopy;
        this.isExpect = false;
    }

    @Override
    public final FunctionDescriptor newCopy(int kind, CopyOwner newOwner, Container trampolineFunction, Original original, Name previous, Visibility visibility) {
        trampolineFunction.getClass();
        // A kind of 0 is rejected by throwing a NullPointerException.
        if (kind == 0) throw null;
        newOwner.getClass();
        // The copy is placed under trampolineFunction and keeps this descriptor's isDefaultCopy.
        return new CopiedDescriptor(trampolineFunction, (CopiedDescriptor) original, kind, isDefaultCopy);
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final FunctionDescriptor substitute(CopyBuilder copyBuilder) {
        CopiedDescriptor copy = (CopiedDescriptor) super.substitute(copyBuilder);
        FunctionDescriptor result = copy;
        // A null result from the base means substitution failed, and it is passed on unchanged.
        if (result == null) return null;
        List list = result.getValueParameters();
        list.getClass();
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            TypeRef type;
            // This loop returns the result unchanged if no parameter type yields a name. It stops
            // at the first type that does.
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
                type = ((ValueParameterRef) iterator.next()).type();
                type.getClass();
            } while (TypeUtil.extractParameterName(type) == null);

            Iterable iterable = result.getValueParameters();
            iterable.getClass();
            // The list holds one entry per parameter, in order, with null where a type carries no
            // name.
            ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
            for (Object next : iterable) {
                TypeRef parameterType = ((ValueParameterRef) next).type();
                parameterType.getClass();
                names.add(TypeUtil.extractParameterName(parameterType));
            }

            // i is the count difference between parameters and names. When it is 0, the pairs are
            // compared, and if every extracted name already equals the parameter's name, nothing
            // is rebuilt.
            int i = result.getValueParameters().size() - names.size();
            if (i == 0) {
                List currentParameters = result.getValueParameters();
                currentParameters.getClass();
                ArrayList pairs = CollectionsUtil.zip(names, currentParameters);
                if (pairs.isEmpty()) {
                    return result;
                }
                Iterator pairIterator = pairs.iterator();
                PairValue pair;
                do {
                    if (!pairIterator.hasNext()) {
                        return result;
                    }
                    pair = (PairValue) pairIterator.next();
                } while (Equality.areEqual((Name) pair.first, ((ValueParameterRef) pair.second).getName()));
            }

            Iterable oldParameters = result.getValueParameters();
            oldParameters.getClass();
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(oldParameters, 10));
            for (Object next : oldParameters) {
                ValueParameterRef parameter = (ValueParameterRef) next;
                Name name = parameter.getName();
                name.getClass();
                int position = parameter.index;
                // Shifting by i aligns a parameter with its name. A negative index, or a null
                // name, keeps the old name. For example, with i = 0 the parameter at index 1 takes
                // the name at index 1 of names.
                int index = position - i;
                if (!(index < 0)) {
                    Name mName = (Name) names.get(index);
                    if (mName != null) name = mName;
                }

                // Each copied parameter is bound to copy as its owner and keeps its position.
                arrayList.add(parameter.copy(copy, name, position));
            }

            // An empty substitutor rebuilds the descriptor with only the new parameters and
            // original, leaving types alone.
            CopyBuilder builder = result.newBuilder(Substitutors.EMPTY);
            boolean empty = names.isEmpty();
            // set when at least one parameter name could not be extracted
            boolean z = false;
            if (!empty) {
                Iterator iterator1 = names.iterator();

                while (true) {
                    if (!iterator1.hasNext()) {
                        break;
                    }

                    if (iterator1.next() == null) {
                        z = true;
                        break;
                    }
                }
            }

            builder.hasSynthesized = z;
            builder.valueParameters = arrayList;
            builder.original = copy.getOriginalRef();
            // This calls the base substitute directly, so the renaming in this override does not
            // run a second time.
            result = ((CopiedDescriptor) result).superSubstitute(builder);
            result.getClass();
        }

        return result;
    }

    private FunctionDescriptor superSubstitute(CopyBuilder builder) {
        return super.substitute(builder);
    }
}
