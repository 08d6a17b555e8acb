/*
 * A mutable holder for a layer's outline inputs. cachedIndex starts at -1, and update only stores
 * the direction and the packed size, leaving width, height and cachedIndex as they are.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Works out a layer's outline for its size and layout direction; the outline is found again when
 * the cached index is reset.
 */
public final class OutlineResolver {
    public int cachedIndex = -1;
    public float width;
    public float height;
    public LayoutDirection direction = LayoutDirection.Ltr;
    public long size;

    /** The size of the outline, as its width and height; empty when the layer is not shown. */
    public final float[] computeSize(boolean shown) {
        // Each call returns a fresh two-element array, with width first and height second.
        return shown ? new float[]{this.width, this.height} : new float[]{0.0F, 0.0F};
    }

    public final void update(LayoutDirection direction, long size) {
        this.direction = direction;
        this.size = size;
    }
}
