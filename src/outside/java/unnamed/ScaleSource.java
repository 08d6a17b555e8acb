/*
 * Supplies density and font scale from the current scaleSpec's source, and keeps the last
 * ModifierBuilder it created.
 */
package unnamed;

public final class ScaleSource implements DensityProvider {
    public ModifierBuilder callback;
    public ScaleSpec scaleSpec = ScaleSpecs.DEFAULT_SCALE;

    /**
     * Each call replaces callback with the new builder, so only the latest one is kept.
     */
    public final ModifierBuilder createRecord(ActionHandler handler) {
        ModifierBuilder f = new ModifierBuilder();
        f.handler = handler;
        this.callback = f;
        return f;
    }

    @Override
    public final float getDensity() {
        return this.scaleSpec.getSource().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scaleSpec.getSource().getFontScale();
    }
}
