package unnamed;

import info.garbetia.screenstream.ui.AppNavigationKt;
import info.garbetia.screenstream.ui.AppTab;

public final class MultiCaseLambda implements ActionHandler {
    public final byte kind;

    public final Object first;

    public final Object second;

    public final boolean flag;

    public final Object third;

    public final Object fourth;

    public MultiCaseLambda(boolean flag, ValueProducer onManageMirrorSystemControl, AppTab screenPadding, TabState mirrorSystemControl, AppNavigator appNavigator) {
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
                ValueProducer onManageMirrorSystemControl = (ValueProducer) this.first;
                AppTab screenPadding = (AppTab) this.second;
                TabState mirrorSystemControl = (TabState) this.third;
                AppNavigator appNavigator = (AppNavigator) this.fourth;
                NavigationSuiteScope navigationSuiteScaffoldLayout = (NavigationSuiteScope) $this$NavigationSuiteScaffoldLayout;
                navigationSuiteScaffoldLayout.getClass();
                // One navigation item per tab; when flag is set no tab is selected and all are
                // disabled.
                for (final AppTab tab : AppTab.getEntries()) {
                    boolean selected = !this.flag && screenPadding == tab;
                    TabClickHandler onClick = new TabClickHandler(mirrorSystemControl, appNavigator, tab, (byte) 0);
                    TabIconContent iconContent = new TabIconContent(selected, tab, (byte) 2);
                    ComposableBlock icon = new ComposableBlock(1418385341, true, iconContent);
                    TabLabelContent labelContent = new TabLabelContent(tab, (byte) 3);
                    NavigationSuiteScope.item(navigationSuiteScaffoldLayout, selected, onClick, icon, !this.flag, new ComposableBlock(-1091999488, true, labelContent));
                }
                // The extra item is selected exactly when flag is set and enabled only when it is
                // not.
                NavigationSuiteScope.item(navigationSuiteScaffoldLayout, this.flag, onManageMirrorSystemControl, AppNavigationKt.getLambda$_1609176692$app(), !this.flag, AppNavigationKt.getLambda$1840320169$app());
                yield UnitValue.INSTANCE;
            }
            case 1 -> {
                ObservableValue allDisabled = ((PairedStateValue) this.second).second;
                ValueProducer screenBounds = (ValueProducer) this.first;
                TransitionAnimation screenScaleTransitionSpec = (TransitionAnimation) this.third;
                TransitionAnimation fadeTransitionSpec = (TransitionAnimation) this.fourth;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) $this$NavigationSuiteScaffoldLayout;
                // Without flag, scale follows the animation; with it, scale is 1.0 when
                // allDisabled is true, else 0.8.
                graphicsLayer.setScaleX(!this.flag ? ((Number) screenScaleTransitionSpec.animatedValue.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.8F);
                graphicsLayer.setScaleY(!this.flag ? ((Number) screenScaleTransitionSpec.animatedValue.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.8F);
                // Alpha uses the same rule but with 0.0 in place of 0.8, so the layer vanishes.
                graphicsLayer.setAlpha(!this.flag ? ((Number) fadeTransitionSpec.animatedValue.getValue()).floatValue() : ((Boolean) allDisabled.getValue()).booleanValue() ? 1.0F : 0.0F);
                // The transform origin is recomputed on every invocation from the producer's
                // packed value.
                graphicsLayer.setTransformOrigin(((OriginValue) screenBounds.invoke()).packed);
                yield UnitValue.INSTANCE;
            }
            default -> {
                LongHolder shape = (LongHolder) this.first;
                OutlineResolver outline = (OutlineResolver) this.second;
                DirectionMode layoutDirection = (DirectionMode) this.third;
                LongHolder oldShape = (LongHolder) this.fourth;
                DrawingScope $this$drawWithContent = (DrawingScope) $this$NavigationSuiteScaffoldLayout;
                // Stores the new packed size in shape before passing it to the outline update.
                outline.update(layoutDirection, shape.value = SizeUtils.pack(outline.computeSize(this.flag)));
                // Clearing oldShape and the cached index forces the next use to recompute.
                oldShape.value = 0L;
                outline.cachedIndex = -1;
                yield UnitValue.INSTANCE;
            }
        };
    }

    public MultiCaseLambda(boolean $enabled, PairedStateValue $elements_items, ValueProducer onManageMirrorSystemControl, TransitionAnimation screenScaleTransitionSpec, TransitionAnimation fadeTransitionSpec) {
        this.kind = 1;
        this.flag = $enabled;
        this.second = $elements_items;
        this.first = onManageMirrorSystemControl;
        this.third = screenScaleTransitionSpec;
        this.fourth = fadeTransitionSpec;
    }

    public MultiCaseLambda(LongHolder shape, OutlineResolver outline, boolean $enabled, DirectionMode layoutDirection, LongHolder oldShape) {
        this.kind = 2;
        this.first = shape;
        this.second = outline;
        this.flag = $enabled;
        this.third = layoutDirection;
        this.fourth = oldShape;
    }
}
