/*
 * One-argument callback whose behaviour is fixed by the constructor used and recorded in kind; it
 * reuses four generic slots and a boolean differently for each kind. Kind 0 fills a navigation
 * suite scope with an item per AppTab entry plus a trailing item. Kind 1 sets scale, alpha and
 * transform origin on a graphics layer. Kind 2 recomputes an outline size and resets cached shape
 * values. invoke casts the slots back to the types its kind expects, so a slot holding another
 * type fails with ClassCastException.
 */
package unnamed;

import info.garbetia.screenstream.ui.AppNavigationKt;
import info.garbetia.screenstream.ui.AppTab;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class MultiCaseLambda implements Function1 {
    /**
     * Holds 0, 1 or 2 as set by the constructor; invoke switches on it, and any value other than 0
     * or 1 runs the outline branch.
     */
    public final byte kind;

    public final Object first;

    public final Object second;

    /**
     * Kind 0: the trailing item is selected and no tab is. Kind 1: fixed values replace the
     * animated states. Kind 2: passed to computeSize.
     */
    public final boolean flag;

    public final Object third;

    public final Object fourth;

    /**
     * Kind 0: first is the trailing item's click action, second the current tab, third the tab
     * state and fourth the navigator.
     */
    public MultiCaseLambda(boolean flag, Function0 onManageMirrorSystemControl, AppTab screenPadding, TabState mirrorSystemControl, AppNavigator appNavigator) {
        this.kind = 0;
        this.flag = flag;
        this.first = onManageMirrorSystemControl;
        this.second = screenPadding;
        this.third = mirrorSystemControl;
        this.fourth = appNavigator;
    }

    @Override
    public Object invoke(Object $this$NavigationSuiteScaffoldLayout) {
        return switch (this.kind) {
            case 0 -> {
                Function0 onManageMirrorSystemControl = (Function0) this.first;
                AppTab screenPadding = (AppTab) this.second;
                TabState mirrorSystemControl = (TabState) this.third;
                AppNavigator appNavigator = (AppNavigator) this.fourth;
                NavigationSuiteScope navigationSuiteScaffoldLayout = (NavigationSuiteScope) $this$NavigationSuiteScaffoldLayout;
                // getClass() serves as a null check on the scope, throwing NullPointerException
                // before any item is added.
                navigationSuiteScaffoldLayout.getClass();
                for (final AppTab tab : AppTab.getEntries()) {
                    // A tab is selected only when it equals the current tab and the flag is off,
                    // so with the flag on no tab is selected.
                    boolean selected = !this.flag && screenPadding == tab;
                    TabClickHandler onClick = new TabClickHandler(mirrorSystemControl, appNavigator, tab, (byte) 0);
                    TabIconContent iconContent = new TabIconContent(selected, tab, (byte) 2);
                    ComposableLambda icon = ComposableLambdaKt.composableLambdaInstance(1418385341, true, iconContent);
                    TabLabelContent labelContent = new TabLabelContent(tab, (byte) 3);
                    // The fifth argument is !flag for every tab and for the trailing item alike,
                    // so one flag switches them all together.
                    NavigationSuiteScope.item(navigationSuiteScaffoldLayout, selected, onClick, icon, !this.flag, ComposableLambdaKt.composableLambdaInstance(-1091999488, true, labelContent));
                }
                // Added after the loop, so it always sits last; its icon and label come from
                // shared lambdas rather than from per-tab content.
                NavigationSuiteScope.item(navigationSuiteScaffoldLayout, this.flag, onManageMirrorSystemControl, AppNavigationKt.getLambda$_1609176692$app(), !this.flag, AppNavigationKt.getLambda$1840320169$app());
                yield Unit.INSTANCE;
            }
            case 1 -> {
                // Kind 1: the Boolean state is the pair's second element; the pair's first element
                // is never read.
                State allDisabled = (State) ((Pair) this.second).getSecond();
                Function0 screenBounds = (Function0) this.first;
                State screenScaleTransitionSpec = (State) this.third;
                State fadeTransitionSpec = (State) this.fourth;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) $this$NavigationSuiteScaffoldLayout;
                // With the flag off, the animated scale is used as is. With the flag on, the
                // Boolean picks fixed values: false gives scale 0.8 and alpha 0, and true gives 1
                // and 1.
                graphicsLayer.setScaleX(!this.flag ? ((Number) screenScaleTransitionSpec.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.8F);
                graphicsLayer.setScaleY(!this.flag ? ((Number) screenScaleTransitionSpec.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.8F);
                graphicsLayer.setAlpha(!this.flag ? ((Number) fadeTransitionSpec.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.0F);
                // The origin is recomputed on each call by invoking the supplier and unboxing its
                // Long result.
                graphicsLayer.setTransformOrigin((Long) screenBounds.invoke());
                yield Unit.INSTANCE;
            }
            default -> {
                Ref.LongRef shape = (Ref.LongRef) this.first;
                OutlineResolver outline = (OutlineResolver) this.second;
                LayoutDirection layoutDirection = (LayoutDirection) this.third;
                Ref.LongRef oldShape = (Ref.LongRef) this.fourth;
                DrawScope $this$drawWithContent = (DrawScope) $this$NavigationSuiteScaffoldLayout;
                // The result of computeSize(flag) is packed and stored into the shape ref, and the
                // same packed value goes to update together with the layout direction.
                outline.update(layoutDirection, shape.element = SizeUtils.pack(outline.computeSize(this.flag)));
                // Both cached values are reset after the update, so no earlier shape value
                // survives this call.
                oldShape.element = 0L;
                outline.cachedIndex = -1;
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * Kind 1: the flag enables the fixed values, second is a pair whose second element is a
     * Boolean state, first supplies the transform origin, and third and fourth are the scale and
     * alpha states.
     */
    public MultiCaseLambda(boolean $enabled, Pair $elements_items, Function0 onManageMirrorSystemControl, State screenScaleTransitionSpec, State fadeTransitionSpec) {
        this.kind = 1;
        this.flag = $enabled;
        this.second = $elements_items;
        this.first = onManageMirrorSystemControl;
        this.third = screenScaleTransitionSpec;
        this.fourth = fadeTransitionSpec;
    }

    /**
     * Kind 2: first and fourth are the new and old shape refs, second is the outline and third is
     * the layout direction.
     */
    public MultiCaseLambda(Ref.LongRef shape, OutlineResolver outline, boolean $enabled, LayoutDirection layoutDirection, Ref.LongRef oldShape) {
        this.kind = 2;
        this.first = shape;
        this.second = outline;
        this.flag = $enabled;
        this.third = layoutDirection;
        this.fourth = oldShape;
    }
}
