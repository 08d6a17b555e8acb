/*
 * Wraps a fixed coroutine scope, settings holder, update callback and string, so that a
 * one-argument function can later run one of two settings-group update routines with the handler
 * it is given. A byte tag chosen at construction picks the reference metadata passed to the
 * superclass, and also which routine invoke calls. Each call returns Unit and forwards the
 * captured values in the same order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity 1 in the super call matches the single handler argument that invoke accepts.
 */
public final class SettingsUpdateFunction extends AdaptedFunctionReference implements Function1 {
    /**
     * Selects the target: tags 0 to 4 make invoke call updateBehavior, while 5 to 7 and any other
     * value make it call updateWebPage.
     */
    public final byte $tag;
    public final CoroutineScope $this_updateBehavior;
    public final SettingsHolder $this_updateWebPage;
    public final String $webPermissionRequester;
    public final Function1 $onUpdate;

    public SettingsUpdateFunction(CoroutineScope scope, SettingsHolder holder, Function1 onUpdate, String str, byte tag) {
        // Sets metadata only: tags 5 through 8 report the updateWebPage name and signature, and
        // all others report updateBehavior.
        super(1, SettingsGroupsKt.class,
                (tag >= (byte) 5 && tag <= (byte) 8)
                        ? "updateWebPage"
                        : "updateBehavior",
                (tag >= (byte) 5 && tag <= (byte) 8)
                        ? "WebPageSettingsGroup$updateWebPage(Lkotlinx/coroutines/CoroutineScope;Lio/screenstream/mjpeg/settings/MjpegSettings;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V"
                        : "AutomationSettingsGroup$updateBehavior(Lkotlinx/coroutines/CoroutineScope;Lio/screenstream/mjpeg/settings/MjpegSettings;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
                0);
        this.$tag = tag;
        this.$this_updateBehavior = scope;
        this.$this_updateWebPage = holder;
        this.$onUpdate = onUpdate;
        this.$webPermissionRequester = str;
    }

    @Override
    public final Object invoke(Object p0) {
        // Fields are read into locals once, so every branch passes the same four captured values
        // in scope, holder, callback, string order.
        byte tag = this.$tag;
        Unit unit = Unit.INSTANCE;
        String str = this.$webPermissionRequester;
        Function1 function1 = this.$onUpdate;
        SettingsHolder settingsHolder = this.$this_updateWebPage;
        CoroutineScope coroutineScope = this.$this_updateBehavior;
        switch ((int)tag) {
            case 0: {
                // The cast throws ClassCastException if the argument is not a Function1, and
                // getClass() throws NullPointerException on null, so a bad handler fails before
                // any settings update starts.
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                // Cases 0 through 4 all make this same call; the tag value does not change the
                // arguments.
                AutomationSettingsGroup.updateBehavior(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 1: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                AutomationSettingsGroup.updateBehavior(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 2: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                AutomationSettingsGroup.updateBehavior(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 3: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                AutomationSettingsGroup.updateBehavior(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 4: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                AutomationSettingsGroup.updateBehavior(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            // Cases 5 through 7 forward the same arguments and handler to updateWebPage instead.
            case 5: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                WebPageSettingsGroup.updateWebPage(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 6: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                WebPageSettingsGroup.updateWebPage(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            case 7: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                WebPageSettingsGroup.updateWebPage(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
            // Any tag not matched above, for example 8, lands here and calls updateWebPage.
            default: {
                Function1 actionHandler = (Function1)p0;
                actionHandler.getClass();
                WebPageSettingsGroup.updateWebPage(coroutineScope, settingsHolder, function1, str, actionHandler);
                return unit;
            }
        }
    }
}
