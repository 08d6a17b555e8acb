/*
 * Lays out children found by layout id: an icon and a label side by side, with an indicator ripple
 * and an indicator behind them. The label, ripple and indicator are centred vertically in the
 * ripple's height; the ripple and indicator are also centred horizontally. The indicator's width
 * is the ripple's width scaled by a fraction read from the measure state on each pass. The
 * intrinsic methods look only at icon and label. Each lookup scans the whole list for the first
 * child with that id and throws if none matches.
 */
package unnamed;

import java.util.List;

public final class IconLabelMeasurePolicy implements MeasurePolicy {
    /**
     * Invoked once per measure pass; its Number result scales the indicator width, so 0.5 with a
     * ripple width of 100 gives 50.
     */
    public final ParamState measure;
    /**
     * Vertical padding per side before toPx; the code always doubles it for the total height.
     */
    public final float spacing;

    public IconLabelMeasurePolicy(ParamState measure, float spacing) {
        this.measure = measure;
        this.spacing = spacing;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        int size = list.size();
        int labelIndex = 0;
        for (int iconIndex = 0; iconIndex < size; iconIndex++) {
            IntrinsicMeasurable icon = (IntrinsicMeasurable) list.get(iconIndex);
            if (ArgumentChecker.areEqual(LayoutIds.getLayoutId(icon), "icon")) {
                int iconHeight = icon.minIntrinsicHeight(width);
                int size1 = list.size();
                // The label scan starts at index zero, independent of where the icon was found, so
                // the label may come before the icon in the list.
                for (; labelIndex < size1; labelIndex++) {
                    IntrinsicMeasurable label = (IntrinsicMeasurable) list.get(labelIndex);
                    if (ArgumentChecker.areEqual(LayoutIds.getLayoutId(label), "label")) {
                        int labelHeight = label.minIntrinsicHeight(width);
                        int padding = scope.toPx(this.spacing * 2.0f);
                        return Math.max(iconHeight, labelHeight) + padding;
                    }
                }
                // Reached when an icon exists but no child has the id label.
                throw Errors.create("Collection contains no element matching the predicate.");
            }
        }
        throw Errors.create("Collection contains no element matching the predicate.");
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int size = list.size();
        int labelIndex = 0;
        for (int iconIndex = 0; iconIndex < size; iconIndex++) {
            IntrinsicMeasurable icon = (IntrinsicMeasurable) list.get(iconIndex);
            if (ArgumentChecker.areEqual(LayoutIds.getLayoutId(icon), "icon")) {
                int iconWidth = icon.minIntrinsicWidth(height);
                int size1 = list.size();
                for (; labelIndex < size1; labelIndex++) {
                    IntrinsicMeasurable label = (IntrinsicMeasurable) list.get(labelIndex);
                    if (ArgumentChecker.areEqual(LayoutIds.getLayoutId(label), "label")) {
                        return iconWidth + label.minIntrinsicWidth(height) + scope.toPx(36.0f);
                    }
                }
                throw Errors.create("Collection contains no element matching the predicate.");
            }
        }
        throw Errors.create("Collection contains no element matching the predicate.");
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        float floatValue = ((Number) this.measure.invoke()).floatValue();
        // Children are measured against this derived constraint value, while the final layout size
        // is clamped to the original constraints.
        long withLimit = ConstraintsUtil.withLimit(constraints, 0, 0, 0, 0, 10);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            IntrinsicMeasurable iconMeasurable = (IntrinsicMeasurable) list.get(i);
            if (ArgumentChecker.areEqual(Defaults.getLayoutId(iconMeasurable), "icon")) {
                PlaceableInfo icon = iconMeasurable.measure(withLimit);
                int size1 = list.size();
                for (int i1 = 0; i1 < size1; i1++) {
                    IntrinsicMeasurable labelMeasurable = (IntrinsicMeasurable) list.get(i1);
                    if (ArgumentChecker.areEqual(Defaults.getLayoutId(labelMeasurable), "label")) {
                        int iconWidth = icon.width;
                        // The label's constraints are offset horizontally by minus the 4 gap in px
                        // plus the icon width, leaving room for the icon and the gap in the same
                        // row.
                        PlaceableInfo label = labelMeasurable.measure(ConstraintsBuilder.offset(-(scope.toPx(4.0f) + iconWidth), 0, 2, withLimit));
                        int contentWidth = icon.width + label.width;
                        // Ripple width adds 36 in px to icon plus label; icon 24 and label 60 with
                        // toPx(36) of 36 gives 120.
                        int rippleWidth = scope.toPx(36.0f) + contentWidth;
                        int max = Math.max(icon.height, label.height);
                        // h is the taller of icon and label plus twice the spacing, and both
                        // ripple and indicator are given exactly this height.
                        int h = scope.toPx(this.spacing * 2.0f) + max;
                        // Rounded scaled width; a ripple of 120 with fraction 0.25 gives an
                        // indicator 30 wide.
                        int indicatorWidth = ListFactory.roundToInt(rippleWidth * floatValue);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            IntrinsicMeasurable rippleMeasurable = (IntrinsicMeasurable) list.get(i2);
                            if (ArgumentChecker.areEqual(Defaults.getLayoutId(rippleMeasurable), "indicatorRipple")) {
                                // Guards the fixed-size constraints against a negative width or
                                // height before they are built.
                                if (!((rippleWidth >= 0) & (h >= 0))) {
                                    Checks.require("width and height must be >= 0");
                                }
                                // The ripple is asked for exactly rippleWidth by h, and that fixed
                                // size is then constrained by withLimit.
                                PlaceableInfo ripple = rippleMeasurable.measure(ConstraintsBuilder.constrain(withLimit, ConstraintsBuilder.fixed(rippleWidth, rippleWidth, h, h)));
                                int size3 = list.size();
                                for (int i3 = 0; i3 < size3; i3++) {
                                    IntrinsicMeasurable indicatorMeasurable = (IntrinsicMeasurable) list.get(i3);
                                    if (ArgumentChecker.areEqual(Defaults.getLayoutId(indicatorMeasurable), "indicator")) {
                                        if (!((indicatorWidth >= 0) & (h >= 0))) {
                                            Checks.require("width and height must be >= 0");
                                        }
                                        PlaceableInfo indicator = indicatorMeasurable.measure(ConstraintsBuilder.constrain(withLimit, ConstraintsBuilder.fixed(indicatorWidth, indicatorWidth, h, h)));
                                        // g and f are the layout width and height: the ripple's
                                        // measured size clamped to the original constraints.
                                        int g = ConstraintsBuilder.constrainWidth(ripple.width, constraints);
                                        int f = ConstraintsBuilder.constrainHeight(ripple.height, constraints);
                                        // Indicator and ripple are centred both ways in g by f;
                                        // icon and label are only centred vertically here.
                                        int indicatorX = (g - indicator.width) / 2;
                                        int indicatorY = (f - indicator.height) / 2;
                                        int iconY = (f - icon.height) / 2;
                                        int labelY = (f - label.height) / 2;
                                        int iconWidth1 = icon.width;
                                        // Icon, 4 gap and label form one row centred in g; with g
                                        // 120, icon 24, gap 4 and label 60, iconX is 16 and labelX
                                        // is 44.
                                        int iconX = (g - (scope.toPx(4.0f) + iconWidth1 + label.width)) / 2;
                                        int iconEnd = iconX + icon.width;
                                        int labelX = scope.toPx(4.0f) + iconEnd;
                                        int rippleX = (g - ripple.width) / 2;
                                        int rippleY = (f - ripple.height) / 2;
                                        // The computed offsets are handed to the callback that
                                        // places the four children when layout runs.
                                        ItemPlacementCallback placement = new ItemPlacementCallback(indicator, indicatorX, indicatorY, label, labelX, labelY, icon, iconX, iconY, ripple, rippleX, rippleY, (byte) 1);
                                        return scope.layout(g, f, Alignments.CENTER, placement);
                                    }
                                }
                                throw Errors.create("Collection contains no element matching the predicate.");
                            }
                        }
                        throw Errors.create("Collection contains no element matching the predicate.");
                    }
                }
                throw Errors.create("Collection contains no element matching the predicate.");
            }
        }
        // Thrown when no child has the id icon.
        throw Errors.create("Collection contains no element matching the predicate.");
    }
}
