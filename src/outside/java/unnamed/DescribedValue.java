/*
 * Wraps an ItemValue and describes it as the class's simple name, a colon and the value's text,
 * for example "DescribedValue: x".
 */
package unnamed;

public final class DescribedValue implements Describable {
    public final ItemValue value;

    public DescribedValue(ItemValue value) {
        this.value = value;
    }

    @Override
    public final String describe() {
        return new StringBuilder(DescribedValue.class.getSimpleName())
                .append(": ")
                .append(value)
                .toString();
    }
}
