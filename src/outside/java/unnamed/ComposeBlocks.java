/*
 * Implements one two-argument callback whose behaviour is fixed by caseId, with two captured
 * values in first and second and the call-time arguments arriving as left and right. Most cases
 * treat left as a UiComposer and right as an Integer of change flags. They either emit a layout
 * node (row, box or column) with its children, emit text, or forward the captured values to
 * another composable. Cases 4, 5, 11 and 24 take other argument types: a float pair, an indexed
 * list entry, a subcompose scope with constraints, and a slot index with a stored value. Case 11
 * builds a case 12 instance to run its content inside a subcomposition, and all fields are final,
 * so an instance always runs the same case.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.app.AdMob;
import info.garbetia.screenstream.ui.AppNavigationKt;
import info.garbetia.screenstream.ui.about.AboutScreenKt;

import java.util.Map;

// Shared body of several composable callbacks; caseId selects which block runs.
public final class ComposeBlocks implements TwoArgFunction {
    /**
     * Read into a local on each invoke and switched on; 0 to 28 select their own case and any
     * other value falls to the default active-flag block.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;

    /**
     * Stores both values and caseId; the int marker argument is not kept in any field.
     */
    public ComposeBlocks(Object first, Object second, int marker, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds a case 18 block, the column that runs holder.content: the modifier becomes
     * first and the holder becomes second, while layoutState and clickHandler are not kept.
     */
    public ComposeBlocks(UiModifier first, LayoutState layoutState, ContentHolder second, ClickHandler clickHandler) {
        caseId = 18;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from field order: the content lambda is stored as second and the
     * other value as first, matching case 12, which casts second to ComposableBlock and first to
     * its scope.
     */
    public ComposeBlocks(ComposableBlock content, Object first, byte caseId) {
        this.caseId = caseId;
        second = content;
        this.first = first;
    }

    /**
     * General form, with both values already in the field order the selected case expects.
     */
    public ComposeBlocks(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // Constants shared by several cases are loaded once before the switch, and the fields are
        // copied into locals that each case casts to its own types.
        byte caseId = this.caseId;
        // Receiver handed to the row content in cases 0 and 13.
        RowScopeSingleton rowScope = RowScopeSingleton.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored in the slot yet; cases 2,
        // 10 and 19 compare against it to detect the first composition.
        EmptyMarker empty = ComposerMarkers.EMPTY;
        // Starting modifier that cases 2, 10, 13 and 15 build on.
        BaseModifier base = BaseModifier.INSTANCE;
        // Passed to createNode by every layout case when the composer is inserting rather than
        // reusing a node.
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        // Always false, so the test (flags & 3) != 2 ? true : off gives the same result as the
        // plain (flags & 3) != 2 used by the other cases.
        boolean off = false;
        // Every case returns this value except 1 and 11, which return the delegated result and the
        // measure result.
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            // Full-width row padded by the captured PaddingSpec, with height limited to 0..80,
            // children spaced 8 apart and vertically centred; the content block runs with the row
            // scope singleton as receiver.
            case 0:
                {
                    PaddingSpec padding = (PaddingSpec) first;
                    ComposableBlock content = (ComposableBlock) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    // Gate shared by the composable cases: flags 2 gives flags & 1 = 0 and (2 & 3)
                    // != 2 false, while flags 3 gives 1 and true; when shouldExecute returns false
                    // the composer skips to the group end instead of emitting again.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : off)) {
                        UiModifier modifier = ModifierExtras.decorate(SizeModifiers.heightIn(
                                PaddingModifiers.padding(SizeModifiers.FILL_WIDTH, padding), 0.0F, 80.0F, 1));
                        RowMeasure measure = RowPolicies.rowPolicy(new SpacedArrangement(8.0F, new StartAlignment()),
                                UiDefaults.CENTER_VERTICALLY, composer, 48);
                        // The compound key hash of this position is narrowed to an int and written
                        // to the node below with the other node properties.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeHelpers.materialize(composer, modifier);
                        // Node emission order: open a reusable node, create it on first insertion
                        // or reuse the existing one otherwise, then set measure policy, locals,
                        // key hash and modifier, run the children and close with endGroup(true);
                        // the setters are applied only after this create-or-reuse step.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, measure);
                        NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer, integer);
                        NodeUpdater.commitKeyHash(composer);
                        NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        content.invoke(rowScope, composer, Integer.valueOf(6));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                // Delegates to QrCodeBox with the same captured values and caseId and returns
                // whatever that call returns.
                return new QrCodeBox(first, second, caseId).invoke(left, right);
            case 2:
                {
                    // Web options panel: a formatted default-value line in the muted colour and
                    // body style, two labelled flow rows whose items come from OptionLambdas built
                    // with bytes 6 and 7 over the shared state, and an extra menu item only in
                    // overlay layout mode.
                    WebOptions options = (WebOptions) first;
                    MutableValueHolder state = (MutableValueHolder) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // OptionLabels.label turns the captured options into the text inserted
                        // into the default-value string resource.
                        String s = StringResources.formatString(R.string.mjpeg_pref_default_value,
                                new Object[]{OptionLabels.label(options, composer)}, composer);
                        LocalKey theme = ThemeLocals.THEME;
                        TextViews.text(s, null, ((ThemeValues) composer.consume(theme)).colors.mutedColor, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(theme)).typography.bodyStyle, composer, 0, 0, 131066);
                        Map defaults = WebOptionDefaults.OPTIONS;
                        TextViews.text(StringResources.string(R.string.mjpeg_pref_web_position, composer), null, 0L, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(theme)).typography.labelStyle, composer, 0, 0, 131070);
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        // LambdaMemo.remember keeps each row content lambda across recompositions
                        // under its own fixed key, both built around the same state holder.
                        FlowRows.flowRow(fillWidth, 0.0F,
                                LambdaMemo.remember(-941839932, new OptionLambdas(state, (byte) 6), composer), composer, 390);
                        TextViews.text(StringResources.string(R.string.mjpeg_pref_web_presentation, composer), null, 0L, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(theme)).typography.labelStyle, composer, 0, 0, 131070);
                        FlowRows.flowRow(fillWidth, 0.0F,
                                LambdaMemo.remember(-794201555, new OptionLambdas(state, (byte) 7), composer), composer, 390);
                        // The value is read at composition time, so a change of layoutMode
                        // recomposes into the other branch; each branch opens a replace group with
                        // a different key, so the composer replaces the other branch's slots
                        // instead of reusing them.
                        if (((WebOptions) state.getValue()).layoutMode == WebLayoutMode.Overlay) {
                            composer.startReplaceGroup(157691789);
                            VerticalAlignment alignment = UiDefaults.CENTER_VERTICALLY;
                            long clear = ColorValues.CLEAR;
                            // Both item colours are ColorValues.CLEAR.
                            ItemColors colors = ModifierExtras.itemColors(clear, clear, composer);
                            // Remember pattern: the semantics lambda is rebuilt only on the first
                            // composition, when rememberedValue returns the EMPTY marker, or when
                            // the state object compares changed; otherwise the stored lambda is
                            // reused. The click lambda below follows the same rule in the next
                            // slot, so the two lookups must keep this order.
                            boolean stateChanged = composer.changed(state);
                            Object semanticsBlock = composer.rememberedValue();
                            if (stateChanged || semanticsBlock == empty) {
                                semanticsBlock = new SemanticsLambdas(state, (byte) 29);
                                composer.updateRememberedValue(semanticsBlock);
                            }
                            UiModifier itemModifier = SemanticsModifiers.semantics(base, false, (OneArgFunction) semanticsBlock);
                            boolean stateChangedAgain = composer.changed(state);
                            Object onClick = composer.rememberedValue();
                            if (stateChangedAgain || onClick == empty) {
                                onClick = new ClickLambdas(state, (byte) 17);
                                composer.updateRememberedValue(onClick);
                            }
                            MenuItems.menuItem((NoArgFunction) onClick, itemModifier, false, null,
                                    LambdaMemo.remember(2100314844, new ItemLambdas(state, (byte) 2), composer),
                                    ComposeHelpers.ICON_CONTENT, alignment, null, colors, null, null,
                                    ComposeHelpers.TRAILING_CONTENT, composer, 14180352, 196608, 30508);
                            composer.endGroup(false);
                        } else {
                            // The non-overlay branch opens and closes an empty group under its own
                            // key.
                            composer.startReplaceGroup(158620425);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UiModifier modifier = (UiModifier) first;
                    // Shows the about screen with the captured modifier and AdMob;
                    // ChangedFlags.update(7) supplies the changed flags and the incoming right
                    // value is not read.
                    AdMob adMob = (AdMob) second;
                    UiComposer composer = (UiComposer) left;
                    AboutScreenKt.AboutScreen(modifier, adMob, composer, ChangedFlags.update(7));
                    return unit;
                }
            case 4:
                {
                    // Not composable: left and right are two floats, both passed to the sink, then
                    // only the first is stored, e.g. (0.5, 2.0) calls accept(0.5, 2.0) and leaves
                    // holder.value at 0.5.
                    FloatPairSink sink = (FloatPairSink) first;
                    FloatHolder holder = (FloatHolder) second;
                    float floatValue = (Float) left;
                    sink.accept(floatValue, (Float) right);
                    holder.value = floatValue;
                    return unit;
                }
            case 5:
                {
                    // Indexed list callback: an entry whose key is already in filter.keys is
                    // dropped without calling anything; otherwise it goes to the sink with its
                    // index and a unit signal is offered on the sink's channel. trySend does not
                    // suspend, and its result is ignored.
                    ItemFilter filter = (ItemFilter) first;
                    ItemSink sink = (ItemSink) second;
                    int index = (Integer) left;
                    ListEntry entry = (ListEntry) right;
                    if (!filter.keys.contains(entry.key)) {
                        sink.accept(index, entry);
                        sink.channel.trySend(unit);
                    }
                    return unit;
                }
            case 6:
                {
                    // Cases 6 to 9, 14, 16, 17, 20 to 22, 25 and 26 only forward the two captured
                    // values and the composer to another composable, passing
                    // ChangedFlags.update(1), or update(7) in case 9, as changed flags and
                    // ignoring right.
                    UiModifier modifier = (UiModifier) first;
                    TwoArgFunction content = (TwoArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    Sections.frame(modifier, content, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 7:
                {
                    NavigationModel model = (NavigationModel) first;
                    UiModifier modifier = (UiModifier) second;
                    UiComposer composer = (UiComposer) left;
                    AppNavigationKt.AppNavigation(model, modifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 8:
                {
                    String s = (String) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    LabeledViews.labeled(s, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 9:
                {
                    UiDefaults defaults = (UiDefaults) first;
                    ComposableBlock content = (ComposableBlock) second;
                    UiComposer composer = (UiComposer) left;
                    // The captured UiDefaults provides the content block through its own provide
                    // call.
                    defaults.provide(content, composer, ChangedFlags.update(7));
                    return unit;
                }
            case 10:
                {
                    // Box aligned by BOX_ALIGNMENT whose semantics are built from the captured
                    // text; the semantics lambda is remembered and rebuilt only on first
                    // composition or when the text compares changed.
                    String s = (String) first;
                    ComposableBlock content = (ComposableBlock) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        boolean textChanged = composer.changed(s);
                        Object semanticsBlock = composer.rememberedValue();
                        if (textChanged || semanticsBlock == empty) {
                            semanticsBlock = new TextLambdas(s, (byte) 8);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        UiModifier modifier = SemanticsModifiers.semantics(base, false, (OneArgFunction) semanticsBlock);
                        LayoutPolicy policy = BoxPolicies.boxPolicy(UiDefaults.BOX_ALIGNMENT, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer, integer);
                        NodeUpdater.commitKeyHash(composer);
                        NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        // BoxContent.render receives the content after the node has been created
                        // or reused and all four properties are set.
                        BoxContent.render(0, content, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Measure lambda for a subcomposed layout, with left the SubcomposeScope and
                    // right the constraints. The content is wrapped in a case 12 block that
                    // receives a ConstrainedScope for these constraints and is subcomposed, then
                    // policy measures the subcompose result with the same constraints and that
                    // result is returned.
                    LayoutPolicy policy = (LayoutPolicy) first;
                    ComposableBlock content = (ComposableBlock) second;
                    SubcomposeScope scope = (SubcomposeScope) left;
                    ConstraintsBox constraints = (ConstraintsBox) right;
                    // A new scope is made on every measure pass, so the content sees the
                    // constraints of the current pass.
                    ConstrainedScope boxScope = new ConstrainedScope(scope, constraints.value);
                    ComposeBlocks block = new ComposeBlocks(content, boxScope, (byte) 12);
                    // The slot id is always the unit value, so every pass subcomposes into the
                    // same slot.
                    return policy.measure(scope, scope.subcompose(new ComposableBlock(-431986394, true, block), unit),
                            constraints.value);
                }
            case 12:
                {
                    // Runs the content inside the ConstrainedScope that case 11 built, passing 0
                    // as its flags.
                    ComposableBlock content = (ComposableBlock) second;
                    ConstrainedScope boxScope = (ConstrainedScope) first;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        content.invoke(boxScope, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    // Row with a border in the default stroke and shape, padded inside the border
                    // by the captured insets, using the shared row arrangement and vertical
                    // centring.
                    InsetPadding insets = (InsetPadding) first;
                    ComposableBlock content = (ComposableBlock) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : off)) {
                        UiModifier modifier = Spacing.padBy(
                                SizeModifiers.bordered(base, BorderDefaults.STROKE, BorderDefaults.shape()), insets);
                        RowMeasure measure = RowPolicies.rowPolicy(Spacing.ROW_ARRANGEMENT, UiDefaults.CENTER_VERTICALLY,
                                composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, measure);
                        NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer, integer);
                        NodeUpdater.commitKeyHash(composer);
                        NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        content.invoke(rowScope, composer, Integer.valueOf(6));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    SettingEntry setting = (SettingEntry) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    SettingViews.entry(setting, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 15:
                {
                    // Text with an optional trailing block: when trailing is null only the text is
                    // emitted, otherwise a column holds the text followed by trailing. Each branch
                    // has its own replace group key, so switching between null and non-null
                    // replaces the content.
                    TwoArgFunction trailing = (TwoArgFunction) first;
                    String s = (String) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        if (trailing == null) {
                            composer.startReplaceGroup(1296051011);
                            TextViews.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeValues) composer.consume(ThemeLocals.THEME)).typography.bodyStyle,
                                    composer, 0, 0, 131070);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1296147793);
                            ColumnMeasure measure = ColumnPolicies.columnPolicy(Spacing.COLUMN_TOP, UiDefaults.COLUMN_START,
                                    composer, 0);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap locals = composer.currentLocals();
                            UiModifier materialized = ComposeHelpers.materialize(composer, base);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, measure);
                            NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                            Integer integer = hashCode;
                            NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer, integer);
                            NodeUpdater.commitKeyHash(composer);
                            NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                            TextViews.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeValues) composer.consume(ThemeLocals.THEME)).typography.bodyStyle,
                                    composer, 0, 0, 131070);
                            trailing.invoke(composer, 0);
                            // endGroup(true) closes the column node and endGroup(false) then
                            // closes the enclosing replace group; they nest, so this order is
                            // required.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    ContentSlot slot = (ContentSlot) first;
                    SlotData data = (SlotData) second;
                    UiComposer composer = (UiComposer) left;
                    slot.render(data, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 17:
                {
                    ContentFrame frame = (ContentFrame) first;
                    ContentHolder holder = (ContentHolder) second;
                    UiComposer composer = (UiComposer) left;
                    frame.render(holder, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 18:
                {
                    // Column with the captured modifier whose children come from holder.content,
                    // cast to ComposableBlock and run with a new ContentScope.
                    UiModifier modifier = (UiModifier) first;
                    ContentHolder holder = (ContentHolder) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ColumnMeasure measure = ColumnPolicies.columnPolicy(Spacing.COLUMN_TOP, UiDefaults.COLUMN_START,
                                composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, measure);
                        NodeUpdater.set(UiDefaults.SET_LOCALS, composer, locals);
                        NodeSetter keyHashSetter = UiDefaults.SET_KEY_HASH;
                        // The key hash is kept in a remembered slot and applied to the node only
                        // on insertion or when it differs from the stored value, e.g. an unchanged
                        // hash of 42 on recomposition skips the setter.
                        if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                            composer.updateRememberedValue(hashCode);
                            composer.apply(keyHashSetter, hashCode);
                        }
                        NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                        composer.startReplaceGroup(1299062041);
                        composer.endGroup(false);
                        ((ComposableBlock) holder.content).invoke(new ContentScope(), composer, Integer.valueOf(0));
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    // The context menu data is read through a derived state over source.data(),
                    // remembered and recreated only on first composition or when source compares
                    // changed; reading its value here ties this group to that state, and
                    // ContextMenus.show receives the current data.
                    ContextMenuSource source = (ContextMenuSource) first;
                    ContextMenuHost host = (ContextMenuHost) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        boolean sourceChanged = composer.changed(source);
                        Object dataState = composer.rememberedValue();
                        if (sourceChanged || dataState == empty) {
                            dataState = DerivedStates.derived(new MethodRef(0, source, ContextMenuSource.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 3));
                            composer.updateRememberedValue(dataState);
                        }
                        ContextMenus.show(host, (ContextMenuData) ((ValueHolder) dataState).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    ContextMenuHost host = (ContextMenuHost) first;
                    ContextMenuData data = (ContextMenuData) second;
                    UiComposer composer = (UiComposer) left;
                    ContextMenus.show(host, data, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 21:
                {
                    MenuArea area = (MenuArea) first;
                    MenuAnchor anchor = (MenuAnchor) second;
                    UiComposer composer = (UiComposer) left;
                    area.render(anchor, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 22:
                {
                    ToolbarState toolbarState = (ToolbarState) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    Toolbars.toolbar(toolbarState, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 23:
                {
                    // Runs the slot's content with the captured second value as its argument,
                    // passing 0 as its flags.
                    SlotContent slot = (SlotContent) first;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        slot.content.invoke(second, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    // Slot disposal callback, with left the slot index and right the value stored
                    // there. Lifecycle nodes are only added to disposer.pending, ObserverHolder
                    // values are left alone, releasable values are cleared from the slot and then
                    // released, forgettable values are cleared and then get onForgotten, and any
                    // other value is ignored.
                    Disposer disposer = (Disposer) first;
                    SlotEditor editor = (SlotEditor) second;
                    int slot = (Integer) left;
                    if (right instanceof LifecycleNode) {
                        LifecycleNode node = (LifecycleNode) right;
                        disposer.pending.add(node);
                    } else if (!(right instanceof ObserverHolder)) {
                        if (right instanceof ReleasableValue) {
                            // The slot is cleared before the value's own release or forget
                            // callback runs.
                            ComposeHelpers.clearSlot(editor, slot, right);
                            disposer.release((ReleasableValue) right);
                        } else if (right instanceof ForgettableValue) {
                            ComposeHelpers.clearSlot(editor, slot, right);
                            ((ForgettableValue) right).onForgotten();
                        }
                    }
                    return unit;
                }
            case 25:
                {
                    SectionData data = (SectionData) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    Sections.section(data, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 26:
                {
                    PanelData data = (PanelData) first;
                    OneArgFunction callback = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    Sections.panel(data, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 27:
                {
                    // Option label: text from option.labelRes, wrapped in the default-option
                    // format when the value is the DEFAULT instance itself, since the check is by
                    // identity. formatString takes the composer, so it runs inside a
                    // branch-specific replace group that closes before the text is emitted.
                    LabeledOption option = (LabeledOption) first;
                    OptionValue value = (OptionValue) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String s = StringResources.string(option.labelRes, composer);
                        if (value == StreamOptions.DEFAULT) {
                            composer.startReplaceGroup(-522439597);
                            s = StringResources.formatString(R.string.mjpeg_pref_default_option, new Object[]{s}, composer);
                        } else {
                            composer.startReplaceGroup(-522437633);
                        }
                        composer.endGroup(false);
                        TextViews.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    // Runs the content with the captured scope value, passing 0 as its flags.
                    ComposableBlock content = (ComposableBlock) second;
                    ScopeValue scopeValue = (ScopeValue) first;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        content.invoke(scopeValue, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Active-flag wrapper: a reusable group keyed by the current Boolean in
                    // holder.active runs content when true. When false nothing is emitted, and on
                    // recomposition the existing group is either skipped, when the flag did not
                    // change, or deactivated, when it has just turned false.
                    ActiveFlagHolder holder = (ActiveFlagHolder) first;
                    TwoArgFunction content = (TwoArgFunction) second;
                    UiComposer composer = (UiComposer) left;
                    int flags = (Integer) right;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Boolean value = (Boolean) holder.active.getValue();
                        boolean booleanValue = value;
                        composer.startReusableGroup(value);
                        // changedFlag compares against the flag stored by the previous
                        // composition, so activeChanged is true only on the composition where the
                        // value flips.
                        boolean activeChanged = composer.changedFlag(booleanValue);
                        if (booleanValue) {
                            content.invoke(composer, 0);
                        } else {
                            // Deactivation needs an empty group so far, so any node already
                            // counted raises an error.
                            if (composer.nodeCount != 0) {
                                ComposeErrors.raise("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // During first insertion there is no earlier group content, so neither
                            // skipping nor deactivation applies.
                            if (!composer.inserting) {
                                if (!activeChanged) {
                                    composer.skipReaderToGroupEnd();
                                } else {
                                    // deactivate the group's content instead of removing it
                                    SlotCursor reader = composer.reader;
                                    int group = reader.currentGroup;
                                    int end = reader.currentEnd;
                                    // Pending changes are flushed before DEACTIVATE_GROUP is
                                    // pushed, keeping it after earlier recorded changes;
                                    // removeRange is then applied to the invalidations for the
                                    // group's range and the reader steps past the group.
                                    ChangeRecorder recorder = composer.changeRecorder;
                                    recorder.flush(false);
                                    recorder.changes.operations.push(Operations.DEACTIVATE_GROUP);
                                    ComposeHelpers.removeRange(composer.invalidations, group, end);
                                    composer.reader.skipGroup();
                                }
                            }
                        }
                        // If the reader has returned to the group where reuse began, reuse mode
                        // ends: reusingGroup is reset to -1 and reusing cleared.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1;
                            composer.reusing = false;
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
