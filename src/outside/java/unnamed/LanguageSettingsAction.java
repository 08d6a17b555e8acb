package unnamed;

import info.garbetia.screenstream.ui.settings.LanguageSettingsKt;

public final class LanguageSettingsAction implements BinaryActionHandler {
    public final byte mode;

    public final int flags;

    public final ActionHandler content;

    public final ValueProducer onBack;

    /**
     * Mode 0 renders LanguageSettings; mode 1 renders SettingsContent.
     */
    public LanguageSettingsAction(ValueProducer onBack, ActionHandler function2, int i) {
        this.mode = 0;
        this.onBack = onBack;
        this.content = function2;
        this.flags = i;
    }

    public LanguageSettingsAction(int i, ActionHandler function2, ValueProducer function0, int marker) {
        this.mode = 1;
        this.flags = i;
        this.content = function2;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object changed, Object featureFlags) {
        return switch (this.mode) {
            case 0 -> {
                ComposerHandle $composer = (ComposerHandle) changed;
                ((Integer) featureFlags).intValue();
                // Mode 0 sets bit 1 on its stored flags before merging; mode 1 merges the constant
                // 1 alone.
                LanguageSettingsKt.LanguageSettings(this.onBack, this.content, $composer, ComposerUtils.mergeFlags(this.flags | 1));
                yield UnitValue.INSTANCE;
            }
            default -> {
                ComposerHandle $composer1 = (ComposerHandle) changed;
                ((Integer) featureFlags).intValue();
                SettingsContent.render(this.flags, this.content, this.onBack, $composer1, ComposerUtils.mergeFlags(1));
                yield UnitValue.INSTANCE;
            }
        };
    }
}
