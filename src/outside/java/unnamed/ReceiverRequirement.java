/*
 * Function checks on receivers. MEMBER requires a dispatch receiver, and MEMBER_OR_EXTENSION
 * accepts either a dispatch or an extension receiver.
 */
package unnamed;

public final class ReceiverRequirement extends FunctionCheck {

    public static final ReceiverRequirement MEMBER = new ReceiverRequirement("must be a member function", (byte) 0);

    public static final ReceiverRequirement MEMBER_OR_EXTENSION = new ReceiverRequirement("must be a member or an extension function", (byte) 1);
    public final byte kind;
    public ReceiverRequirement(String description, byte kind) {
        super(description, (byte) 0);
        this.kind = kind;
    }

    @Override
    public final boolean check(FunctionSignature functionDescriptor) {
        // Any kind other than 0 uses the looser rule. A function with only an extensionReceiver
        // passes kind 1 but fails kind 0.
        switch(this.kind){
            case 0:
                return functionDescriptor.dispatchReceiver != null;
            default:
                return functionDescriptor.dispatchReceiver != null || functionDescriptor.extensionReceiver != null;
        }
    }
}
