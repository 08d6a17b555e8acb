/*
 * Composable callback that renders one of two settings screens, chosen by the constructor that
 * built it. The three-argument form calls LanguageSettings with the back action and content. The
 * four-argument form calls SettingsContent.render with the stored int first. The composer arrives
 * as the first invoke argument; the second is unboxed as an Integer and not used.
 */
package unnamed;

import info.garbetia.screenstream.ui.settings.LanguageSettingsKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageSettingsAction implements Function2 {
    /**
     * Set only by the constructors: 0 selects LanguageSettings, and any other value selects
     * SettingsContent.render.
     */
    public final byte mode;

    public final int flags;

    public final Function2 content;

    public final Function0 onBack;

    public LanguageSettingsAction(Function0 onBack, Function2 function2, int i) {
        this.mode = 0;
        this.onBack = onBack;
        this.content = function2;
        this.flags = i;
    }

    public LanguageSettingsAction(int i, Function2 function2, Function0 function0, int marker) {
        this.mode = 1;
        this.flags = i;
        this.content = function2;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object changed, Object featureFlags) {
        return switch (this.mode) {
            case 0 -> {
                Composer $composer = (Composer) changed;
                ((Integer) featureFlags).intValue();
                // The lowest bit is forced on before merging, so stored flags of 4 pass 5 to
                // mergeFlags.
                LanguageSettingsKt.LanguageSettings(this.onBack, this.content, $composer, ComposerUtils.mergeFlags(this.flags | 1));
                yield Unit.INSTANCE;
            }
            default -> {
                Composer $composer1 = (Composer) changed;
                ((Integer) featureFlags).intValue();
                // In this branch the stored int travels as the first argument, and mergeFlags
                // receives a plain 1.
                SettingsContent.render(this.flags, this.content, this.onBack, $composer1, ComposerUtils.mergeFlags(1));
                yield Unit.INSTANCE;
            }
        };
    }
}
