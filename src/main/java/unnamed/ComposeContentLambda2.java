/*
 * Implements Compose content lambdas that take a composer and changed flags, where tag picks one
 * of four kinds of content and key and payload are captured at construction. Tags 0 and 1 each
 * render one item of a lazy list or grid: they find the interval that holds key and call that
 * interval's composable with the index relative to the interval's start. Tag 2 renders a screen
 * entry. Tag 3, which the two-argument constructor sets, and any other tag value show a settings
 * action row. Every branch returns Unit.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.ui.settings.NightModeSettingsKt;
import info.garbetia.screenstream.ui.settings.SettingsRowsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.res.ResourcesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    public final byte tag;
    public final int key;
    public final Object payload;

    /**
     * Always builds the settings-row variant: tag 3 reaches the default branch, and payload
     * becomes the row's action.
     */
    public ComposeContentLambda2(int key, Function0 payload) {
        this.tag = 3;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        int key = this.key;
        boolean result = false;
        switch (tag) {
            case 0: {
                ItemListScope scope = (ItemListScope) payload;
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                int selector = flags & 1;
                int mask = flags & 3;
                int expected = 2;
                // The body runs only when composer.shouldExecute agrees. Low two flag bits other
                // than 2 count as changed, and bit 0 is passed along with that; otherwise the
                // group is skipped.
                if (mask != expected) {
                    result = true;
                }
                if (composer.shouldExecute(result, selector)) {
                    ItemListScope localsScope = scope;
                    Entry entry = localsScope.content.intervals.entryAt(key);
                    int key2 = key;
                    // The index passed to the item is local to its interval. For example, key 7 in
                    // an interval starting at 5 gives index 2.
                    int relativeKey = key2 - entry.startIndex;
                    Object bundle = entry.value;
                    ItemContent local2 = (ItemContent) bundle;
                    ComposableLambda func = local2.content;

                    Integer key3 = relativeKey;
                    Object indicesObj = localsScope.itemScope;
                    Integer flags2 = 0;

                    // The item composable receives the list's item scope and 0 as its changed
                    // flags.
                    func.invoke(indicesObj, key3, composer, flags2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                GridScope gridScope = (GridScope) payload;
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    GridScope binding = gridScope;
                    Entry entry = binding.content.intervals.entryAt(key);
                    int relativeKey = key - entry.startIndex;
                    Object bundle = entry.value;
                    KeyedItem body = (KeyedItem) bundle;
                    ComposableLambda fn = body.content;

                    Integer keyObj = relativeKey;
                    GridItemScope scope2 = GridItemScope.INSTANCE;
                    // Grid items receive the shared GridItemScope instance and the constant 6 as
                    // changed flags, instead of the list branch's 0.
                    Integer scopeIndex = 6;

                    fn.invoke(scope2, keyObj, composer, scopeIndex);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ScreenEntry entry = (ScreenEntry) payload;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // Here key serves as the changed flags: bit 0 is forced on before
                // updateChangedFlags. The integer argument is only dereferenced, so a null one
                // throws.
                int changed = ComposerUtils.updateChangedFlags(key | 1);
                entry.render(changed, composer);
                return unit;
            }
            default: {
                Function0 state = (Function0) payload;
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                int asBool = 1;
                if ((flags & 3) != 2) {
                    result = true;
                }
                if (composer.shouldExecute(result, flags & asBool)) {
                    int title = R.string.app_pref_night_mode;
                    String titleStr = ResourcesKt.stringResource(title, composer, 0);
                    // The summary is computed from key. payload is the action handed to the row,
                    // together with the icon resource and the resolved title.
                    String summary = NightModeSettingsKt.nightModeSummary(key, composer);
                    SettingsRowsKt.SettingActionRow(R.drawable.theme_light_dark, titleStr, summary, state, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: any tag selects its branch, so payload must have the type that branch
     * casts to.
     */
    public ComposeContentLambda2(Object payload, int key, byte tag) {
        this.tag = tag;
        this.payload = payload;
        this.key = key;
    }
}
