/*
 * Holds two padding constants and builds sheet dimensions once per theme ViewState, caching them
 * there.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final PaddingValuesImpl smallCornerShape = new PaddingValuesImpl(16.0f, 4.0f, 16.0f, 4.0f);
    public static final PaddingValuesImpl fullCornerShape = new PaddingValuesImpl(16.0f, 16.0f, 16.0f, 16.0f);

    /**
     * The first call for a ViewState builds the dimensions and stores them in
     * viewState.sheetDimens; later calls return that same object.
     */
    public static ChipDimensions getSheetDimens(Composer composer) {
        ViewState viewState = ((ThemeHolder) composer.consumeLocal(ThemeKeys.LOCAL_THEME)).viewState;
        ChipDimensions sheetDimens = viewState.sheetDimens;
        if (sheetDimens == null) {
            ChipDimensions dims;
            // The last two entries are the dp 18 value with alpha 0.38 applied.
            dims = new ChipDimensions(DimensHelper.dp(viewState, 14), DimensHelper.dp(viewState, 30), DimensHelper.dp(viewState, 14), DimensHelper.dp(viewState, 31), DimensHelper.dp(viewState, 18), DimensHelper.dp(viewState, 18), ColorUtils.withAlpha(0.38f, DimensHelper.dp(viewState, 18)), ColorUtils.withAlpha(0.38f, DimensHelper.dp(viewState, 18)));
            viewState.sheetDimens = dims;
            return dims;
        }
        return sheetDimens;
    }
}
