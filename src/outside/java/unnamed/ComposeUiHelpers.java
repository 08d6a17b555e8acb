/*
 * Builds three composer-driven UI pieces: a scrollable surface with side insets, a toggle row, and
 * a navigation menu that fills in defaults and then delegates to the scrollable surface. Each
 * function packs the change state of each parameter into a 3-bit group of an int. The composer can
 * skip the body when every group reads unchanged. Each function also registers a restart object
 * that holds its arguments, so it can be called again. Remembered values such as the scroll state
 * and the semantics handlers are created once per call site and reused on later runs.
 */
package unnamed;

import info.garbetia.screenstream.R;

import java.util.WeakHashMap;

public abstract class ComposeUiHelpers {
    static {
        DefaultHolder defaults = SharedDefaults.value;
    }

    /**
     * Wraps content in a surface whose pointer input drives a scroll state, using a remembered
     * ScrollbarState when defaults apply. Group k sits at bits 3k+1 to 3k+3, where 2 means
     * unchanged and 4 means changed; sidedInsets therefore uses 16/32 and modifier uses 128/256.
     */
    public static final void renderScrollbar(SidedInsets sidedInsets, Modifier2 modifier, SurfaceShape shape, long containerColor, long contentColor, ScrollController scrollController, ComposableBlock content, UiComposer composer, int changed) {
        ScrollController scrollState;
        composer.startRestartGroup(1560288494);
        // Change-tracking bits, one group per parameter.
        int strt = changed;
        if ((changed & 6) == 0) {
            if (composer.changed(null)) {
                strt |= 4;
            } else {
                strt |= 2;
            }
        }
        int $dirty2 = strt;
        if ((changed & 48) == 0) {
            if (composer.changed(sidedInsets)) {
                $dirty2 |= 32;
            } else {
                $dirty2 |= 16;
            }
        }
        if ((changed & 384) == 0) {
            if (composer.changed(modifier)) {
                $dirty2 |= 256;
            } else {
                $dirty2 |= 128;
            }
        }
        if ((changed & 3072) == 0) {
            if (composer.changed(shape)) {
                $dirty2 |= 2048;
            } else {
                $dirty2 |= 1024;
            }
        }
        if ((changed & 24576) == 0) {
            if (composer.changedLong(containerColor)) {
                $dirty2 |= 16384;
            } else {
                $dirty2 |= 8192;
            }
        }
        if ((196608 & changed) == 0) {
            if (composer.changedLong(contentColor)) {
                $dirty2 |= 131072;
            } else {
                $dirty2 |= 65536;
            }
        }
        if ((1572864 & changed) == 0) {
            $dirty2 |= composer.changedFloat(0.0f) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            // The scrollController group is never compared; it is always marked unchanged
            // (4194304, that is 2 << 21) because the remembered default may replace it below.
            $dirty2 |= 4194304;
        }
        if ((100663296 & changed) == 0) {
            $dirty2 |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        // The mask keeps bit 0 and the unchanged bit of all nine groups. The test is false only
        // when bit 0 is clear and every group reads 2, which lets the composer skip the body.
        if (composer.shouldExecute($dirty2 & 1, (38347923 & $dirty2) != 38347922)) {
            composer.startDefaults();
            int $dirty;
            // When bit 0 is set and the defaults are still valid, the caller's controller is kept;
            // otherwise the remembered state is fetched, or created and stored on first use.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xfe3fffff clears bits 22 to 24, the scrollController group, because that
                // argument may no longer be what the caller passed.
                $dirty = $dirty2 & 0xfe3fffff;
                scrollState = scrollController;
            } else {
                Object remembered = composer.rememberedValue();
                if (remembered == Defaults.defaultValue) {
                    remembered = new ScrollbarState();
                    composer.updateRememberedValue(remembered);
                }
                scrollState = (ScrollController) remembered;
                $dirty = $dirty2 & 0xfe3fffff;
            }
            composer.endDefaults();
            // The 360-unit width is converted to pixels with the current density, so gesture
            // handling and content share one pixel span. The layout direction is read so both can
            // mirror for right-to-left.
            float sweepPixels = ((DensityScale) composer.consume(CompositionLocals.density)).toPx(360.0f);
            boolean isRtl = composer.consume(CompositionLocals.layoutDirection) == Direction.Rtl;
            Modifier2 pointerInput = SettingsGroupsKt.withPointerInput(SizeModifiers.sizeIn(modifier, 240.0f, 0.0f, 360.0f, 10), new GestureBlock(scrollState, sweepPixels, isRtl, (byte) 1));
            Modifier2 scrollable = pointerInput.then(ModifierCompanion.INSTANCE).then(SizeModifiers.fillHeight);
            ComposableBlock composable = ComposableLambdas.rememberBlock(-315420087, new ScrollbarContent(isRtl, scrollState, sweepPixels, sidedInsets, content), composer);
            // Shifting right by 6 moves each group down two slots to match surface's parameter
            // order. Shape's bits 10–12 land at 4–6 (mask 112), the two colors land at 7–9 and
            // 10–12, and the float lands at 13–15. The constant 12582912 sets the composable's
            // group to the value 6.
            SurfaceComponents.surface(scrollable, shape, containerColor, contentColor, 0.0f, 0.0f, null, composable, composer, (($dirty >> 6) & 112) | 12582912 | (($dirty >> 6) & 896) | (($dirty >> 6) & 7168) | (($dirty >> 6) & 57344), 96);
        } else {
            composer.skipToGroupEnd();
            scrollState = scrollController;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart object gets the original changed word and the resolved scroll state, so
            // a re-run reuses that state.
            restartScope.updater = new ScrollbarRestart(sidedInsets, modifier, shape, containerColor, contentColor, scrollState, content, changed);
        }
    }

    /**
     * Renders a row that toggles checked on tap, with its color animated between the checked and
     * unchecked colors. The groups are checked 16/32, onCheckedChange 128/256, modifier 1024/2048
     * and title 8192/16384. The interaction source group is always 524288 (unchanged).
     */
    public static final void renderSwitchItem(ComposableBlock icon, boolean checked, ParamState onCheckedChange, ComposableBlock title, InteractionTracker interactionSource, ItemColors colors, UiComposer composer, int $changed) {
        InteractionTracker interactionSource2;
        composer.startRestartGroup(-583709666);
        int $dirty2 = $changed | (composer.changedBoolean(checked) ? 32 : 16) | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int $dirty5 = $dirty2 | (composer.changed(modifier) ? 2048 : 1024) | (composer.changedInstance(title) ? 16384 : 8192)
                | (composer.changedInstance(null) ? 131072 : 65536) | 524288
                | (composer.changed(colors) ? 8388608 : 4194304) | (composer.changed(null) ? 67108864 : 33554432);
        if (composer.shouldExecute($dirty5 & 1, (38347923 & $dirty5) != 38347922)) {
            composer.startDefaults();
            int $dirty;
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // ~3670016 clears bits 19 to 21, the interaction source group, because a
                // remembered tracker may stand in for the argument.
                $dirty = $dirty5 & ~3670016;
                interactionSource2 = interactionSource;
            } else {
                interactionSource2 = InteractionTrackers.remember(6, composer);
                $dirty = $dirty5 & ~3670016;
            }
            composer.endDefaults();
            // The Signal handler is created on the first pass and reused afterwards, so the
            // semantics modifier receives the same instance on every pass.
            Object remembered = composer.rememberedValue();
            if (remembered == Defaults.defaultValue) {
                remembered = new Signal((byte) 18);
                composer.updateRememberedValue(remembered);
            }
            // The minimum height is 56; NaN leaves the other bound open. The row then fills the
            // available width.
            Modifier2 modifier3 = SizeModifiers.heightIn(Semantics2.semantics(modifier, false, (ActionHandler) remembered), 56.0f, Float.NaN).then(SizeModifiers.fillWidth);
            // Shifting right by 3 moves each group down one slot, and masking with 126 keeps bits
            // 1 to 6, which become toggleSurface's checked and onCheckedChange groups. For
            // example, a changed checked (32) becomes 4 in slot 0.
            int shifted = $dirty >> 3;
            composer.startGroup(-433512770);
            long targetColor = checked ? colors.checkedColor : colors.uncheckedColor;
            AnimatedState transition = MaterialAccess.animateColor(new ColorValue(targetColor), composer);
            composer.endGroup(false);
            SurfaceComponents.toggleSurface(checked, onCheckedChange, modifier3, false, interactionSource2, ((ColorValue) transition.getValue()).packed, 0L, 0.0f, null, null,
                    ComposableLambdas.rememberBlock(-1173018444, new SwitchContent(title, colors, checked, icon, (byte) 2), composer), composer, shifted & 126, 968);
        } else {
            composer.skipToGroupEnd();
            interactionSource2 = interactionSource;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new SwitchItemRestart(icon, checked, onCheckedChange, title, interactionSource2, colors, $changed);
        }
    }

    /**
     * Renders a navigation menu by adding semantics built from the navigation_menu string resource
     * to the modifier, then passes everything to renderScrollbar with a null controller. When
     * defaults apply, shape becomes FlowOps.defaultShape, and the insets become the union of the
     * current bar and edge insets.
     */
    public static final void renderNavigationMenu(Modifier2 modifier, SurfaceShape shape, long containerColor, long contentColor, SidedInsets sidedInsets, ComposableBlock content, UiComposer composer, int changed) {
        SurfaceShape material;
        SidedInsets insets;
        composer.startRestartGroup(1877158612);
        int $dirty2 = changed;
        if ((changed & 6) == 0) {
            if (composer.changed(modifier)) {
                $dirty2 |= 4;
            } else {
                $dirty2 |= 2;
            }
        }
        // The group at bits 4–6 is set to the fixed value 6 (48) instead of being compared; the
        // group at bits 13–15 is set the same way below (24576).
        int $dirty3 = $dirty2 | 48;
        if ((changed & 384) == 0) {
            if (composer.changedLong(containerColor)) {
                $dirty3 |= 256;
            } else {
                $dirty3 |= 128;
            }
        }
        if ((changed & 3072) == 0) {
            if (composer.changedLong(contentColor)) {
                $dirty3 |= 2048;
            } else {
                $dirty3 |= 1024;
            }
        }
        int $dirty4 = $dirty3 | 24576;
        // When the group at bits 16–18 was not supplied, it is marked unchanged (65536) while
        // keeping the 6 at bits 13–15.
        if ((196608 & changed) == 0) {
            $dirty4 = 90112 | $dirty3;
        }
        if ((changed & 1572864) == 0) {
            $dirty4 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        if (composer.shouldExecute($dirty4 & 1, (599187 & $dirty4) != 599186)) {
            composer.startDefaults();
            int $dirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // -458753 clears bits 16 to 18, so that group stops reporting the caller's state
                // once defaults may have replaced arguments.
                $dirty = $dirty4 & (-458753);
                material = shape;
                insets = sidedInsets;
            } else {
                material = FlowOps.defaultShape;
                WeakHashMap weakHashMap = InsetsRegistry.cache;
                BarInsets barInsets = MaterialAccess.currentInsets(composer).barInsets;
                BarInsets edgeInsets = MaterialAccess.currentInsets(composer).edgeInsets;
                InsetsUnion combined = new InsetsUnion(barInsets, edgeInsets);
                insets = new SidedInsets(combined, 57);
                $dirty = $dirty4 & (-458753);
            }
            composer.endDefaults();
            String str = StringResources.stringResource(R.string.navigation_menu, composer);
            // The semantics handler is rebuilt whenever the label string differs from the last
            // pass; otherwise the stored handler is reused.
            boolean labelChanged = composer.changed(str);
            Object remembered = composer.rememberedValue();
            if (labelChanged || remembered == Defaults.defaultValue) {
                remembered = new LabelSemantics(str, (byte) 19);
                composer.updateRememberedValue(remembered);
            }
            Modifier2 semanticsModifier = Semantics2.semantics(modifier, false, (ActionHandler) remembered);
            // Shifting left by 6 moves each group up two slots into renderScrollbar's order. For
            // example, an unchanged containerColor (128, group 2) becomes 8192, the unchanged
            // value for group 4 there. Content moves from bits 19–21 to bits 25–27 (mask
            // 234881024), and the constant 6 fills group 0 for the null first argument.
            int shifted = $dirty << 6;
            int di = 6 | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016) | (shifted & 234881024);
            renderScrollbar(insets, semanticsModifier, material, containerColor, contentColor, null, content, composer, di);
        } else {
            composer.skipToGroupEnd();
            material = shape;
            insets = sidedInsets;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart object stores the resolved shape and insets, not the raw arguments.
            restartScope.updater = new NavigationMenuRestart(modifier, material, containerColor, contentColor, insets, content, changed);
        }
    }
}
