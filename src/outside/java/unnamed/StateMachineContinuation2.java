/*
 * Resumes its owning StateMachine. It stores the incoming result, sets the top bit of label, and
 * passes itself to continueWith, returning what that call returns.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl {
	public Object result;
	public int label;
	public final StateMachine owner;

	@Override
	public Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.continueWith(this);
	}

	public StateMachineContinuation2(StateMachine owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
}
