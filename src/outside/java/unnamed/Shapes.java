/*
 * Bundles eight size-graded ShapeValues, all taken from DefaultShapes at construction, and gives
 * the bundle value semantics over those eight. The mutable holder and derived-shape fields start
 * null and take no part in equals, hashCode or toString. Two instances with different cached
 * shapes therefore still compare equal.
 */
package unnamed;

public final class Shapes {
    public ShapeHolder holder;
    public DerivedShape firstDerived;
    public DerivedShape secondDerived;
    public DerivedShape thirdDerived;
    public DerivedShape fourthDerived;
    public final ShapeValue extraExtraLarge;
    public final ShapeValue extraLarge;
    public final ShapeValue extraLargeIncreased;
    public final ShapeValue extraSmall;
    public final ShapeValue large;
    public final ShapeValue largeIncreased;
    public final ShapeValue medium;
    public final ShapeValue small;

    /**
     * Every new instance starts with the same DefaultShapes values, so freshly built instances are
     * equal to one another.
     */
    public Shapes() {

        ShapeValue shapeAds = DefaultShapes.extraSmall;
        ShapeValue shapeAds2 = DefaultShapes.small;
        ShapeValue shapeAds3 = DefaultShapes.medium;
        ShapeValue shapeAds4 = DefaultShapes.large;
        ShapeValue shapeAds5 = DefaultShapes.extraLarge;
        ShapeValue shapeAds6 = DefaultShapes.largeIncreased;
        ShapeValue shapeAds7 = DefaultShapes.extraLargeIncreased;
        ShapeValue shapeAds8 = DefaultShapes.extraExtraLarge;
        this.extraSmall = shapeAds;
        this.small = shapeAds2;
        this.medium = shapeAds3;
        this.large = shapeAds4;
        this.extraLarge = shapeAds5;
        this.largeIncreased = shapeAds6;
        this.extraLargeIncreased = shapeAds7;
        this.extraExtraLarge = shapeAds8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Equal only when all eight shape values match pairwise through ArgumentChecker.isEqual;
        // an object of any other type gives false.
        if (obj instanceof Shapes)  {
            Shapes shapeAds=(Shapes)obj;
            if (ArgumentChecker.isEqual(extraSmall, shapeAds.extraSmall) && ArgumentChecker.isEqual(small, shapeAds.small) && ArgumentChecker.isEqual(medium, shapeAds.medium) && ArgumentChecker.isEqual(large, shapeAds.large) && ArgumentChecker.isEqual(extraLarge, shapeAds.extraLarge) && ArgumentChecker.isEqual(largeIncreased, shapeAds.largeIncreased) && ArgumentChecker.isEqual(extraLargeIncreased, shapeAds.extraLargeIncreased) && ArgumentChecker.isEqual(extraExtraLarge, shapeAds.extraExtraLarge))
                return true;

        }
        return false;
    }

    /**
     * A standard multiply-by-31 hash over extraSmall, small, medium, large, extraLarge,
     * largeIncreased and extraLargeIncreased, with extraExtraLarge added last. It covers the same
     * eight fields as equals, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return extraExtraLarge.hashCode()+(((((((((((((extraSmall.hashCode()*31)+small.hashCode())*31)+medium.hashCode())*31)+large.hashCode())*31)+extraLarge.hashCode())*31)+largeIncreased.hashCode())*31)+extraLargeIncreased.hashCode())*31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall="+extraSmall+", small="+small+", medium="+medium+", large="+large+", largeIncreased="+largeIncreased+", extraLarge="+extraLarge+", extralargeIncreased="+extraLargeIncreased+", extraExtraLarge="+extraExtraLarge+')';
    }
}
