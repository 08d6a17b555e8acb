/*
 * Comparator that packs many unrelated orderings into one class, with the kind byte picking the
 * branch of compare. Each branch casts both arguments to its own type, so mixing kinds and element
 * types raises ClassCastException. Named constants cover kinds 0 to 6, and other kinds come only
 * through the constructor. declarationRank assigns fixed ranks that back kind 3. Several branches
 * sort descending by swapping the arguments instead of negating a result.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MemberComparator implements Comparator {
    public static final MemberComparator INTERSECTION_OVERRIDE = new MemberComparator((byte) 0);
    public static final MemberComparator FOCUS_HIERARCHY = new MemberComparator((byte) 1);
    public static final MemberComparator BOUNDS_ASCENDING = new MemberComparator((byte) 2);
    public static final MemberComparator DECLARATION_ORDER = new MemberComparator((byte) 3);
    public static final MemberComparator HASH_ORDER = new MemberComparator((byte) 4);
    public static final MemberComparator BOUNDS_DESCENDING = new MemberComparator((byte) 5);
    public static final MemberComparator PRIORITY_ORDER = new MemberComparator((byte) 6);
    /**
     * Selects the compare branch; values from 20 up, and any negative byte, fall through to the
     * default priority ordering.
     */
    public final byte kind;

    public MemberComparator(byte kind) {
        this.kind = kind;
    }

    /**
     * Ranks a declaration from 8 down to 0 by the first test that matches: enum entry 8,
     * DescriptorOwner 7, c14 6 (5 with an extension receiver), up1 4 (3 with one), h73 2, z01 1,
     * and anything else 0.
     */
    public static int declarationRank(tr0 declarationDescriptor) {
        // A null argument is reported through tz0.reportNullArgument, and then throw null raises a
        // NullPointerException.
        if (declarationDescriptor == null) {
            tz0.reportNullArgument(36);
            throw null;
        } else if (tz0.hasKind(declarationDescriptor, DeclarationKind.ENUM_ENTRY)) {
            return 8;
        } else {
            if (declarationDescriptor instanceof DescriptorOwner) {
                return 7;
            }
            if (declarationDescriptor instanceof c14) {
                return ((c14) declarationDescriptor).getExtensionReceiver() == null ? 6 : 5;
            } else if (!(declarationDescriptor instanceof up1)) {
                return declarationDescriptor instanceof h73 ? 2 : declarationDescriptor instanceof z01 ? 1 : 0;
            } else {
                if (((up1) declarationDescriptor).getExtensionReceiver() == null) {
                    return 4;
                }
                return 3;
            }
        }
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                TypedCallable first = (MemberCallable) o;
                TypedCallable second = (MemberCallable) o1;
                // These getClass calls only force a NullPointerException on a null member.
                first.getClass();
                second.getClass();
                ParameterSubstitution substitution = TypeSubstitutions.forParameters(first.getTypeParameters(), second.getTypeParameters());
                // A null substitution is reported as an inconsistency, and the pair then counts as
                // equal.
                if (substitution != null) {
                    // Prefer the member whose return type is the more specific one
                    TypeInfo firstType = substitution.substitute(first.getReturnType(), first.getName());
                    TypeInfo secondType = second.getReturnType();
                    boolean firstIsSubtype = TypeChecks.isSubtype(firstType, secondType);
                    boolean secondIsSubtype = TypeChecks.isSubtype(secondType, firstType);
                    if (firstIsSubtype && !secondIsSubtype) {
                        return -1;
                    }
                    // Reached when neither return type is a subtype of the other or each is a
                    // subtype of the other; a strict subtype on the second side skips straight to
                    // 1.
                    if (!secondIsSubtype || firstIsSubtype) {
                        ResolvedType firstResolved = firstType instanceof ResolvedType ? (ResolvedType) firstType : null;
                        boolean firstHasSource = firstResolved != null && firstResolved.getSource() != null;
                        ResolvedType secondResolved = secondType instanceof ResolvedType ? (ResolvedType) secondType : null;
                        boolean secondHasSource = secondResolved != null && secondResolved.getSource() != null;
                        // Breaks the tie on whether the resolved type has a source: only the
                        // second having one gives -1, only the first gives 1, and otherwise the
                        // result is 0.
                        if (secondHasSource && !firstHasSource) {
                            return -1;
                        }
                        if (!firstHasSource || secondHasSource) {
                            return 0;
                        }
                    }
                    return 1;
                }
                ErrorReports.reportInconsistency("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                        first, "' '", second);
                return 0;
            }
            case 1: {
                FocusNode first = (FocusNode) o;
                FocusNode second = (FocusNode) o1;
                // Focus candidates sort before non-candidates; two non-candidates, or two
                // candidates that map to the same node, compare as 0.
                if (ArgumentChecker.isFocusCandidate(first) && ArgumentChecker.isFocusCandidate(second)) {
                    UiNode firstNode = CompareUtils.requireUiNode(first);
                    UiNode secondNode = CompareUtils.requireUiNode(second);
                    if (!ArgumentChecker.equalsOrBothNull(firstNode, secondNode)) {
                        // Ancestor chains, root first
                        Object[] firstPath = new UiNode[16];
                        int firstSize = 0;
                        // Walks up through the parents, shifting the array right by one at each
                        // step so the root ends at index 0; when the array is full it doubles, or
                        // grows to the needed size if that is larger.
                        for (; firstNode != null; firstNode = firstNode.getParentNode()) {
                            int newSize = firstSize + 1;
                            if (firstPath.length < newSize) {
                                int length = firstPath.length;
                                Object[] grown = new Object[Math.max(newSize, length << 1)];
                                System.arraycopy(firstPath, 0, grown, 0, length);
                                firstPath = grown;
                            }
                            if (firstSize != 0) {
                                System.arraycopy(firstPath, 0, firstPath, 1, firstSize);
                            }
                            firstPath[0] = firstNode;
                            firstSize++;
                        }
                        Object[] secondPath = new UiNode[16];
                        int secondSize = 0;
                        for (; secondNode != null; secondNode = secondNode.getParentNode()) {
                            int newSize = secondSize + 1;
                            if (secondPath.length < newSize) {
                                int length = secondPath.length;
                                Object[] grown = new Object[Math.max(newSize, length << 1)];
                                System.arraycopy(secondPath, 0, grown, 0, length);
                                secondPath = grown;
                            }
                            if (secondSize != 0) {
                                System.arraycopy(secondPath, 0, secondPath, 1, secondSize);
                            }
                            secondPath[0] = secondNode;
                            secondSize++;
                        }
                        // Last index the two paths share; it is -1 when either path is empty,
                        // which skips the walk.
                        int min = Math.min(firstSize - 1, secondSize - 1);
                        if (min >= 0) {
                            int index = 0;
                            while (true) {
                                // The first level that differs decides by sibling index; for paths
                                // [r, x, a] and [r, y, b], index 1 differs, so x's sibling index
                                // is compared with y's.
                                if (!ArgumentChecker.equalsOrBothNull(firstPath[index], secondPath[index])) {
                                    return ArgumentChecker.compareInts(((UiNode) firstPath[index]).getSiblingIndex(), ((UiNode) secondPath[index]).getSiblingIndex());
                                }
                                if (index == min) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached when one path is a prefix of the other, such as a node and its
                        // own ancestor, or when a path is empty.
                        Failures.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (ArgumentChecker.isFocusCandidate(first)) {
                        return -1;
                    }
                    if (ArgumentChecker.isFocusCandidate(second)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 2: {
                BoxF first = ((AccessNode) o).getBounds();
                BoxF second = ((AccessNode) o1).getBounds();
                // Ascending by left, then top, bottom and right; Float.compare places -0.0 before
                // 0.0 and NaN after every number.
                int compare = Float.compare(first.left, second.left);
                if (compare == 0) {
                    compare = Float.compare(first.top, second.top);
                    if (compare == 0) {
                        compare = Float.compare(first.bottom, second.bottom);
                        if (compare == 0) {
                            compare = Float.compare(first.right, second.right);
                        }
                    }
                }
                return compare;
            }
            case 3: {
                tr0 first = (tr0) o;
                tr0 second = (tr0) o1;
                // Higher rank comes first; an enum entry (8) against a plain declaration (0) gives
                // 0 - 8 = -8.
                int rankDifference = declarationRank(second) - declarationRank(first);
                if (rankDifference != 0) {
                    return rankDifference;
                }
                DeclarationKind enumEntry = DeclarationKind.ENUM_ENTRY;
                // Two enum entries stay equal, so a stable sort keeps their given order; other
                // ties are settled by name text.
                if (tz0.hasKind(first, enumEntry) && tz0.hasKind(second, enumEntry)) {
                    return 0;
                }
                Identifier firstName = first.getName();
                Identifier secondName = second.getName();
                return firstName.text.compareTo(secondName.text);
            }
            case 4: {
                UiNode first = (UiNode) o;
                UiNode second = (UiNode) o1;
                // Swapping the arguments puts deeper nodes first; equal depths fall back to
                // hashCode ascending, which can still tie at 0 for distinct nodes.
                int compare = ArgumentChecker.compareInts(second.depth, first.depth);
                return compare == 0 ? ArgumentChecker.compareInts(first.hashCode(), second.hashCode()) : compare;
            }
            case 5: {
                BoxF first = ((AccessNode) o).getBounds();
                BoxF second = ((AccessNode) o1).getBounds();
                // Descending by right, ascending by top and bottom, then descending by left, which
                // mirrors kind 2 on the horizontal edges.
                int compare = Float.compare(second.right, first.right);
                if (compare == 0) {
                    compare = Float.compare(first.top, second.top);
                    if (compare == 0) {
                        compare = Float.compare(first.bottom, second.bottom);
                        if (compare == 0) {
                            compare = Float.compare(second.left, first.left);
                        }
                    }
                }
                return compare;
            }
            case 6: {
                ObjectPair first = (ObjectPair) o;
                ObjectPair second = (ObjectPair) o1;
                // Only the BoxF in each pair's first slot is read, top then bottom, so the second
                // slot never affects the order.
                int compare = Float.compare(((BoxF) first.first).top, ((BoxF) second.first).top);
                return compare == 0 ? Float.compare(((BoxF) first.first).bottom, ((BoxF) second.first).bottom) : compare;
            }
            case 7:
                // Uses the natural ordering of the key; a key that is not Comparable throws
                // ClassCastException.
                return ((Comparable) ((SortEntry) o).key).compareTo((Object) ((SortEntry) o1).key);
            case 8:
                // Kinds 8 and 9 both order by rank ascending.
                return Integer.valueOf(((RankedItem) o).rank).compareTo(((RankedItem) o1).rank);
            case 9:
                return Integer.valueOf(((RankedItem) o).rank).compareTo(((RankedItem) o1).rank);
            case 10: {
                // Paths with fewer segments come first
                String first = (String) o;
                int firstDepth = 0;
                for (int index = 0; index < first.length(); index++) {
                    if (first.charAt(index) == '/') {
                        firstDepth++;
                    }
                }
                String second = (String) o1;
                int secondDepth = 0;
                for (int index = 0; index < second.length(); index++) {
                    if (second.charAt(index) == '/') {
                        secondDepth++;
                    }
                }
                // Counts only '/' characters, so "a/b" (1) sorts before "a/b/c" (2), and equal
                // counts return 0 whatever the text.
                return Integer.valueOf(firstDepth).compareTo(secondDepth);
            }
            case 11:
                return CompareUtils.compareNullable(ClassNames.fullNameOf((h73) o).path.text, ClassNames.fullNameOf((h73) o1).path.text);
            case 12:
                // Weight descending, since o1 is the receiver of compareTo.
                return Double.valueOf(((WeightedEntry) o1).weight).compareTo(((WeightedEntry) o).weight);
            case 13: {
                UiNode first = (UiNode) o;
                UiNode second = (UiNode) o1;
                // Reverse of kind 4: shallower nodes first, then hashCode ascending.
                int compare = ArgumentChecker.compareInts(first.depth, second.depth);
                return compare == 0 ? ArgumentChecker.compareInts(first.hashCode(), second.hashCode()) : compare;
            }
            case 14:
                return CompareUtils.compareNullable(((NamedElement) o).getName(), ((NamedElement) o1).getName());
            case 15:
                // Score descending, since o1 is the receiver of compareTo.
                return Double.valueOf(((ScoredCandidate) o1).score).compareTo(((ScoredCandidate) o).score);
            case 16:
                // Kinds 16 and 17 both order methods by name through CompareUtils.compareNullable.
                return CompareUtils.compareNullable(((Method) o).getName(), ((Method) o1).getName());
            case 17:
                return CompareUtils.compareNullable(((Method) o).getName(), ((Method) o1).getName());
            case 18: {
                AccessLevel first = (AccessLevel) o;
                AccessLevel second = (AccessLevel) o1;
                AccessLevelTable table = AccessLevels.defaults;
                // A null result from compareLevels is treated as equal.
                Integer order = AccessLevelOrder.compareLevels(first, second);
                return order != null ? order.intValue() : 0;
            }
            case 19:
                // Uses the natural ordering of the order field.
                return ((Comparable) ((OrderedItem) o).order).compareTo((Object) ((OrderedItem) o1).order);
            default:
                // Any other kind puts higher priority first.
                return Integer.valueOf(((Prioritized) o1).getPriority()).compareTo(((Prioritized) o).getPriority());
        }
    }
}
