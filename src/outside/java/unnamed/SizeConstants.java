/*
 * Sets iconSize to 2.0 during class initialization. Otherwise it only reads token classes and
 * calls LayoutUtil.create twelve times, keeping none of the results.
 */
package unnamed;

public abstract class SizeConstants {
    public static final float iconSize;

    static {
        // The reads below are kept for their class-initialization side effects.
        int dimension = DimensionTokens.VALUE;
        iconSize = 2.0F;

        int spacing = SpacingTokens.VALUE;

        int padding = PaddingTokens.VALUE;
        int margin = MarginTokens.VALUE;
        int inset = InsetTokens.VALUE;

        ShapeValue shape = ShapeDefaults.DEFAULT;

        // None of these results is stored, so any effect comes from create itself, and their order
        // is the order in which those effects occur.
        LayoutUtil.create(16.0F, 12.0F, 0.0F, 10);
        LayoutUtil.create(12.0F, 10.0F, 0.0F, 10);
        LayoutUtil.create(16.0F, 12.0F, 0.0F, 10);
        LayoutUtil.create(24.0F, 24.0F, 0.0F, 10);
        LayoutUtil.create(48.0F, 48.0F, 0.0F, 10);
        LayoutUtil.create(64.0F, 64.0F, 0.0F, 10);

        LayoutUtil.create(13.0F, 13.0F, 0.0F, 10);
        LayoutUtil.create(13.0F, 13.0F, 0.0F, 10);
        LayoutUtil.create(15.0F, 15.0F, 0.0F, 10);

        LayoutUtil.create(29.0F, 29.0F, 0.0F, 10);
        LayoutUtil.create(43.0F, 43.0F, 0.0F, 10);
        LayoutUtil.create(13.0F, 13.0F, 0.0F, 10);

        ShapeValue preset = ShapePresets.DEFAULT;
    }
}
