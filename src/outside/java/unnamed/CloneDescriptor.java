/*
 * Function descriptor built from a context and scope; CLONE_NAME holds "clone".
 */
package unnamed;

public final class CloneDescriptor extends FunctionDescriptor {
	public static final Name CLONE_NAME = Name.of("clone");

	public CloneDescriptor(Context context, Scope iteratorScope) {
		super(context, iteratorScope);
	}
}
