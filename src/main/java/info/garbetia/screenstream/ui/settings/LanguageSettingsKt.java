package info.garbetia.screenstream.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import info.garbetia.screenstream.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.LanguageSettingsAction;
import unnamed.SettingsContent;

public final class LanguageSettingsKt {
    /**
     * The language sub-screen: the app's languages (content) under the language title, with back.
     * Its restart is LanguageSettingsAction mode 0.
     */
    public static void LanguageSettings(Function0 onBack, Function2 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(1563398562);
        if (composer.shouldExecute(true, changed & 1)) {
            SettingsContent.render(R.string.app_pref_locale, content, onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LanguageSettingsAction(onBack, content, changed));
        }
    }
}
