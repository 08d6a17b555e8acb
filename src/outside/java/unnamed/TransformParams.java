/*
 * Bundles a label, rotation, translation, scale, alpha, elevation and an item list. The mask
 * argument marks which of these to replace with defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TransformParams {
    public final String label;
    public final float rotation;
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float elevation;
    public final List items;
    public final ArrayList buffer;

    public TransformParams(String label, float rotation, float translateX,
            float translateY, float scaleX, float scaleY,
            float alpha, float elevation, List items, int mask) {

        // Each mask bit overrides one argument, whatever value was passed. 0x1 gives an empty
        // label, 0x2 to 0x8 give zero rotation and translation, and 0x10 and 0x20 give unit scale.
        // 0x40 gives zero alpha, 0x80 zero elevation and 0x100 the MaskHolder.VALUE list. For
        // example, mask 0x30 with scaleX 2 yields a scaleX and scaleY of 1.
        if ((mask & 0x1) != 0) {
            label = "";
        }
        if ((mask & 0x2) != 0) {
            rotation = 0.0F;
        }
        if ((mask & 0x4) != 0) {
            translateX = 0.0F;
        }
        if ((mask & 0x8) != 0) {
            translateY = 0.0F;
        }
        if ((mask & 0x10) != 0) {
            scaleX = 1.0F;
        }
        if ((mask & 0x20) != 0) {
            scaleY = 1.0F;
        }
        if ((mask & 0x40) != 0) {
            alpha = 0.0F;
        }
        if ((mask & 0x80) != 0) {
            elevation = 0.0F;
        }
        if ((mask & 0x100) != 0) {
            items = (List) MaskHolder.VALUE;
        }

        // Each instance gets its own new, empty buffer, which the mask does not affect.
        ArrayList newList = new ArrayList();

        this.label = label;
        this.rotation = rotation;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.elevation = elevation;
        this.items = items;
        this.buffer = newList;
    }
}
