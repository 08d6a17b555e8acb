/*
 * Producer for a LazyMember with two bodies chosen by kind. Kind 0 builds the member's annotations
 * as a WARNING-level deprecation note about incomplete compiler support, and returns the shared
 * empty annotations when listOfNotNull leaves nothing. Any other kind resolves the member's
 * module.
 */
package unnamed;

import java.util.List;

public final class LazyMemberResolver implements Producer {
    public final byte kind;
    public final LazyMember owner;

    public LazyMemberResolver(LazyMember member, byte b) {
        this.kind = b;
        this.owner = member;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        LazyMember member = this.owner;
        switch (b) {
            case 0:
                List annotations = ListFactory.listOfNotNull(AnnotationFactory.deprecated(member.member.module,
                        "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                        "", "WARNING"));
                return annotations.isEmpty() ? SharedConstants.EMPTY_ANNOTATIONS : new AnnotationList(annotations, (byte) 0);
            default:
                return member.member.module.resolve();
        }
    }
}
