/*
 * Holds a mutable int position, where Integer.MIN_VALUE marks that no location is set; toString
 * appends the value to the default object string.
 */
package unnamed;

public final class Location {
    public int location;

    public Location(int location) {
        this.location = location;
    }

    public final boolean hasLocation() {
        return location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("{ location = ");
        builder.append(location);
        builder.append(" }");
        return builder.toString();
    }
}
