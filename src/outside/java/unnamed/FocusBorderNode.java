/*
 * A draw node that paints its content and then an overlay through drawArcDefault: baseColor at
 * alpha 0.3 while focused, 0.1 while hovered or dragged, and nothing otherwise. When attached it
 * launches a NodeTask in its coroutine scope.
 */
package unnamed;

public final class FocusBorderNode extends Node implements DrawNode {
    public final FlowSource interactionSource;
    public boolean isFocused;
    public boolean isDragged;
    public boolean isHovered;

    public FocusBorderNode(FlowSource flowSource) {
        this.interactionSource = flowSource;
    }

    @Override
    public final void onAttached() {
        CoroutineLaunchers.launchDefault(getCoroutineScope(), null, null, new NodeTask(this, null, (byte) 7), 3);
    }

    @Override
    public final void drawFocusBorder(DrawScopeWrapper drawScopeWrapper) {
        drawScopeWrapper.drawContent();
        DrawingScope scope = drawScopeWrapper.size;
        // Focus takes precedence over hover and drag, so at most one overlay is drawn per call.
        if (this.isFocused) {
            DrawingScope.drawArcDefault(drawScopeWrapper, ColorMath.withAlpha(0.3f, ColorMath.baseColor), scope.getSize(), 0.0f, 122);
        } else {
            if (!this.isHovered && !this.isDragged) {
                return;
            }
            DrawingScope.drawArcDefault(drawScopeWrapper, ColorMath.withAlpha(0.1f, ColorMath.baseColor), scope.getSize(), 0.0f, 122);
        }
    }
}
