/*
 * Lays out a content scope as one layout node whose children are its header, body, optional footer
 * and two painters built from the scope and from the surface brush. On each run it keeps
 * direction-adjusted insets, a state holder and a layout policy in remembered slots. Each is
 * rebuilt only when its key changes or its slot is empty. It then emits or reuses the node and
 * sets its policy, locals, key hash and modifier. The restart group stores a lambda that calls
 * render again with the same scope and flags.
 */
package unnamed;

import java.util.List;

public final class ContentLayout {
    public static final ContentLayout instance = new ContentLayout();

    public final void render(ContentScope contentScope, Composer composer, int i) {
        ContentTheme contentTheme = (ContentTheme) contentScope.theme;
        ContentStyle contentStyle = (ContentStyle) contentScope.style;
        Insets insets = (Insets) contentScope.insets;
        composer.startRestartGroup(-59484306);
        // The scope adds 4 to the flags if its instance changed, else 2, OR-ed with the caller's
        // bits. With an unchanged scope and i = 0, i2 is 2 and (i2 & 3) != 2 is false. A changed
        // scope gives 4, whose low two bits are 0, so it is true.
        int i2 = (composer.changedInstance(contentScope) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Direction direction = (Direction) composer.consume(Locals.layoutDirection);
            ContentMeasure contentMeasure = contentStyle.measure;
            Surface surface = (Surface) contentScope.surface;
            boolean changed = composer.changed(insets) | composer.changedInt(direction.ordinal());
            Object rememberedValue = composer.rememberedValue();
            ModeHelper modeHelper = Defaults.defaultValue;
            // Defaults.defaultValue marks an empty slot, so the insets are computed on the first
            // run and again whenever the insets or the layout direction change.
            if (changed || rememberedValue == modeHelper) {
                if (direction == Direction.Rtl) {
                    // In right-to-left layout, start and end swap places and top is kept.
                    insets = new Insets(insets.end, insets.top, insets.start);
                }
                composer.updateRemembered(insets);
                rememberedValue = insets;
            }
            Insets insets2 = (Insets) rememberedValue;
            Brush brush = surface.brush();
            Painter header = (Painter) contentScope.header;
            Painter body = (Painter) contentScope.body;
            Painter footer = (Painter) contentScope.footer;
            // A missing footer is replaced by ListFactory.EMPTY, so the list always holds five
            // painters in this order.
            List listOf = ListFactory.listOf(new Function2[]{header, body, footer == null ? ListFactory.EMPTY : footer, Composables.rememberLambda(-1040725425, new SwitchedFunction2(contentScope, (byte) 12), composer), Composables.rememberLambda(-2077735826, new SwitchedFunction2(brush, (byte) 13), composer)});
            boolean changed2 = composer.changed((Scroller) contentScope.scroller);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == modeHelper) {
                // The holder is rebuilt only when the scroller changes. Theme, brush and insets
                // are written into the existing holder below on every run instead.
                StateHolder newHolder = new StateHolder(contentTheme, brush, (Scroller) contentScope.scroller, insets2, contentStyle);
                composer.updateRemembered(newHolder);
                rememberedValue2 = newHolder;
            }
            StateHolder stateHolder = (StateHolder) rememberedValue2;
            stateHolder.themeState.setValue(contentTheme);
            stateHolder.brushState.setValue(brush);
            stateHolder.insetsState.setValue(insets2);
            Renderer.draw(surface, contentMeasure, composer, 0);
            ModifierChain applyModifier = SettingsGroupsKt.applyModifier((ModifierChain) contentScope.modifier, new DispatchLambda(contentMeasure, (byte) 12));
            Painter combine = ContentBoxKt.combine(listOf);
            boolean changed3 = composer.changed(stateHolder);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == modeHelper) {
                // The layout policy observes the state holder and is recreated only when the
                // holder changes.
                rememberedValue3 = new StateObserver(stateHolder);
                composer.updateRemembered(rememberedValue3);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedValue3;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocals();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, applyModifier);
            composer.startReusableNode();
            // A new node is created while inserting; otherwise the node already at this position
            // is reused.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            Updater.set(ConfigRoot.setLayoutPolicy, composer, layoutPolicy);
            Updater.set(ConfigRoot.setLocalMap, composer, localMap);
            KeySetter keySetter = ConfigRoot.setKeyHash;
            // The key hash is stored and applied only on insert or when it differs from the stored
            // value, which the next run compares against.
            if (composer.inserting || !ArgumentChecker.areEqual(composer.rememberedValue(), hashCode)) {
                composer.updateRemembered(hashCode);
                composer.apply(keySetter, hashCode);
            }
            Updater.set(ConfigRoot.setModifier, composer, materialized);
            ContentBox.emit(0, combine, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ComposeLambda(this, contentScope, i, (byte) 21);
        }
    }
}
