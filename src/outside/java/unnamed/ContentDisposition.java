/*
 * Parameterized header value whose equality and hash combine the value string with its parameter
 * list. The static block constructs four parameterless instances: file, mixed, attachment and
 * inline.
 */
package unnamed;

import java.util.List;

public final class ContentDisposition extends ParameterizedValue {

    public static final int DEFAULT_VALUE = 0;

    static {
        new ContentDisposition("file", EmptyParameters.INSTANCE);
        new ContentDisposition("mixed", EmptyParameters.INSTANCE);
        new ContentDisposition("attachment", EmptyParameters.INSTANCE);
        new ContentDisposition("inline", EmptyParameters.INSTANCE);
    }

    public ContentDisposition(String value, List initialConfig) {
        super(value, initialConfig);
    }

    /**
     * Equal only to another ContentDisposition with an equal value string and an equal parameter
     * list. List equality is order-sensitive, so the same parameters in another order are not
     * equal.
     */
    public boolean equals(Object other) {
        if (other instanceof ContentDisposition) {
            String value = (String) this.value;
            ParameterizedValue that = (ContentDisposition) other;
            String thatValue = (String) that.value;
            if (CoreUtils.areEqual(value, thatValue)) {
                List parameters = (List) this.parameters;
                List thatParameters = (List) that.parameters;
                return CoreUtils.areEqual(parameters, thatParameters);
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the hashes with a multiplier of 31: a value hash h and a parameter hash p give
        // 31*h + p.
        int result = ((String) value).hashCode();
        int hashCode = result * 31;
        List parameters = (List) this.parameters;
        return hashCode + parameters.hashCode();
    }
}
