/*
 * A Kotlin function reference to Member.isSynthetic, used as a predicate that returns a boxed
 * Boolean for each reflective member.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function1;

public final class SyntheticMemberFilter extends AdaptedFunctionReference implements Function1 {
    /**
     * Arity 1, owner Member, the name and the JVM signature identify the referenced method.
     */
    public static final SyntheticMemberFilter INSTANCE = new SyntheticMemberFilter(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    public SyntheticMemberFilter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        return Boolean.valueOf(member.isSynthetic());
    }
}
