/*
 * Layout measurer that sizes its layout from the width and height packed in the incoming
 * constraints. It hands child placement to a ContinuationHandler built from the child list and
 * this policy.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl implements LayoutMeasurer {
    public final ParamState supplier;

    public MeasurePolicyImpl(ParamState paramState) {
        this.supplier = paramState;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, List list, long j) {
        int width = PackedConstraints.width(j);
        int height = PackedConstraints.height(j);
        ContinuationHandler handler = new ContinuationHandler(list, this, (byte) 5);
        return scope.layout(width, height, LayoutDefaults.EMPTY, handler);
    }
}
