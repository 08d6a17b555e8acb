/*
 * Mutable holder for four reusable drawing objects, all starting null and set one by one through
 * public fields. equals, hashCode and toString all read the same four fields in the same order:
 * imageBitmap, canvas, canvasDrawScope, borderPath. Two caches are equal only when every pair
 * matches under ArgumentChecker.areEqual.
 */
package unnamed;

public final class BorderCache {
    public db imageBitmap = null;
    public DrawCanvas canvas = null;
    public m50 canvasDrawScope = null;
    public Path2 borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) other;
        return ArgumentChecker.areEqual(this.imageBitmap, borderCache.imageBitmap) && ArgumentChecker.areEqual(this.canvas, borderCache.canvas) && ArgumentChecker.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && ArgumentChecker.areEqual(this.borderPath, borderCache.borderPath);
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with the multiplier 31, using 0 for a null field. The fields
        // are mutable, so the hash changes whenever one is reassigned, and a cache kept in a
        // hash-based collection must not be changed while it is stored there.
        int hashCode;
        db imageBitmap = this.imageBitmap;
        int hashCode2 = (imageBitmap == null ? 0 : imageBitmap.hashCode()) * 31;
        DrawCanvas canvas = this.canvas;
        int hashCode3 = (hashCode2 + (canvas == null ? 0 : canvas.hashCode())) * 31;
        m50 canvasDrawScope = this.canvasDrawScope;
        if (canvasDrawScope == null) {
            hashCode = 0;
        } else {
            hashCode = canvasDrawScope.hashCode();
        }
        int i = (hashCode3 + hashCode) * 31;
        Path2 path2 = this.borderPath;
        return i + (path2 != null ? path2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        db imageBitmap = this.imageBitmap;
        DrawCanvas canvas = this.canvas;
        m50 canvasDrawScope = this.canvasDrawScope;
        Path2 path2 = this.borderPath;
        // StringBuilder.append prints a null field as null, so a cache that has not been filled
        // yet still produces readable output.
        StringBuilder sb = new StringBuilder("BorderCache(imageBitmap=");
        sb.append(imageBitmap);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(path2);
        sb.append(")");
        return sb.toString();
    }
}
