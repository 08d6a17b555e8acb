/*
 * Places two measured items side by side in a row of height firstHeight, each centred vertically,
 * with the second starting spacing after the first's width.
 */
package unnamed;

public final class PlaceLayoutCallback implements ActionHandler {
    public final PlaceableInfo first;
    public final int firstHeight;
    public final PlaceableInfo second;
    public final int spacing;

    public PlaceLayoutCallback(PlaceableInfo first, int firstHeight, PlaceableInfo second, int spacing) {
        this.first = first;
        this.firstHeight = firstHeight;
        this.second = second;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        PlacementScope scope = (PlacementScope) scopeArg;
        PlaceableInfo placeable = this.first;
        int i = placeable.height;
        int i2 = this.firstHeight;
        // With a row height of 40 and a first item 24 high, the first item sits at y 8.
        PlacementScope.place(scope, placeable, 0, (i2 - i) / 2);
        int i3 = placeable.width + this.spacing;
        PlaceableInfo placeableInfo = this.second;
        PlacementScope.place(scope, placeableInfo, i3, (i2 - placeableInfo.height) / 2);
        return Unit.INSTANCE;
    }
}
