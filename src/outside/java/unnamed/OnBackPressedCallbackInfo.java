/*
 * Value type pairing a back callback with an optional owner; equals, hashCode and toString are all
 * derived from both fields.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends CallbackInfoBase {

    public final BackCallback callback;

    public final CallbackOwner owner;

    public OnBackPressedCallbackInfo(BackCallback callback, CallbackOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo that = (OnBackPressedCallbackInfo) obj;
        if (!CoreUtils.areEqual(this.callback, that.callback)) {
            return false;
        }
        return CoreUtils.areEqual(this.owner, that.owner);
    }

    /**
     * Multiplies the callback's hash by 31 and adds the owner's hash, with a null owner adding 0;
     * for example, a callback hash of 2 and no owner gives 62. A null callback throws here.
     */
    public int hashCode() {
        int result = this.callback.hashCode();
        int hashCode = result * 31;
        CallbackOwner owner = this.owner;
        return hashCode + (owner == null ? 0 : owner.hashCode());
    }

    public String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
