/*
 * Passes each measurer to callback and returns it unchanged; callback must be set before transform
 * runs.
 */
package unnamed;

public final class TransformingCallback extends TransformNodeBase {
    public ActionHandler callback;

    @Override
    public final IntrinsicMeasurer transform(IntrinsicMeasurer measurer) {
        this.callback.invoke(measurer);
        return measurer;
    }
}
