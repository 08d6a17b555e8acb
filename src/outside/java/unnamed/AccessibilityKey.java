/*
 * Names a key and pairs it with a provider function and a mutable enabled flag; toString prints
 * the name after "AccessibilityKey: ".
 */
package unnamed;

public final class AccessibilityKey {
    public final String name;
    public final ep1 provider;
    public boolean enabled;

    public AccessibilityKey(String str) {
        this(str, new ProviderLambda((byte) 12));
    }

    @Override
    public final String toString() {
        return Strings.concat("AccessibilityKey: ", this.name);
    }

    public AccessibilityKey(String str, ep1 function2) {
        this.name = str;
        this.provider = function2;
    }

    /**
     * Same as the one-argument form, but the key starts with enabled set to true.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.enabled = true;
    }

    public AccessibilityKey(String str, boolean z, ep1 function2) {
        this(str, function2);
        this.enabled = z;
    }
}
