/*
 * Composes one settings group as a lazy-list item. The constructor stores seven untyped values and
 * a case byte, and invoke casts them and branches on the byte. Each branch first checks whether
 * the composer may skip. It then reads the group's settings and the screen's editable state, and
 * remembers an update action and an expand-toggle observer. These go, with the search filter and
 * the group's expanded flag, to the group's composable. Case 0 calls ImageUpdateLauncher, case 1
 * calls ScreenStreamComponents.connectionSettings, and any other byte calls AccessUpdateLauncher.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The MJPEG screen's image, connection and access settings groups (caseIndex 0, 1 and 2, in
 * SettingsGroup's order), as lazy-list items. They are RtspStateContent's cases 0 to 2, whose lines
 * moved here.
 */
public final class SettingsGroupContent implements Function3 {
    /**
     * 0 selects the image group and 1 the connection group. Every other value falls to the access
     * branch, because the switch has no case 2.
     */
    public final byte caseIndex;
    /**
     * Every branch casts these fields the same way: state to SettingsValues, data to
     * SettingsHolder, callbacks to CoroutineScope, and settings to the filter Set. permissionState
     * becomes a State holding the set of expanded groups, permissionActions a State of
     * ScreenState, and permissionHost a Router. A value of another type fails only when invoke
     * runs.
     */
    public final Object state;
    public final Object data;
    public final Object callbacks;
    public final Object settings;
    public final Object permissionState;
    public final Object permissionActions;
    public final Object permissionHost;

    /**
     * The settings, their holder, the screen's scope, the search filter, the expanded groups, the
     * screen state and the router, then the group.
     */
    public SettingsGroupContent(Object state, Object data, Object callbacks, Object settings, Object permissionState, Object permissionActions, Object permissionHost, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.data = data;
        this.callbacks = callbacks;
        this.settings = settings;
        this.permissionState = permissionState;
        this.permissionActions = permissionActions;
        this.permissionHost = permissionHost;
    }

    /**
     * The lazy list calls this with its item scope, the current Composer and the changed bits
     * boxed as an Integer; it always returns Unit.
     */
    @Override
    public final Object invoke(Object owner, Object composerArg, Object changedArg) {
        // Fields are copied to locals once so every branch reads one consistent snapshot.
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Never set to true, so shouldExecute's first argument is true exactly when the masked
        // bits differ from 16.
        boolean fallback = false;
        // Sentinel the composer returns when no value has been remembered yet at this slot;
        // comparing by identity with == is required.
        Object empty = ComposerCompanion.Empty;
        Object permissionHost = this.permissionHost;
        Object permissionActions = this.permissionActions;
        Object permissionState = this.permissionState;
        Object settings = this.settings;
        Object callbacks = this.callbacks;
        Object data = this.data;
        Object state = this.state;
        switch (caseIndex) {
            case 0: {
                SettingsValues componentHolder = (SettingsValues) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                // This State's value must be a Set of SettingsGroup entries; each branch tests its
                // own group against it.
                State composeState = (State) permissionState;
                State stateRef = (State) permissionActions;
                Router scopeHandle = (Router) permissionHost;
                LazyItemScope ownerRef = (LazyItemScope) owner;
                Composer composer = (Composer) composerArg;
                // Unboxing a null changedArg throws NullPointerException before anything is
                // composed.
                int intValue = (Integer) changedArg;
                // Called only for its null check on the owner; a null owner fails here with an
                // exception before any composition work.
                ownerRef.getClass();
                // Bit 0 of changedArg forces the update; when bits 0 and 4 together read exactly
                // 16, nothing changed and the group may be skipped.
                if (composer.shouldExecute((intValue & 17) != 16 ? true : fallback, intValue & 1)) {
                    // The image part of the settings is read again on every composition that
                    // executes, not remembered.
                    ImageSettings paintService = componentHolder.getImage();
                    // The screen state's value is read inside composition, so a new ScreenState
                    // recomposes this item and the editable flag follows it.
                    EditableState appSettings$Data = ((ScreenState) stateRef.getValue()).value;
                    // The scope is compared with equals against the one stored at the last
                    // composition. The router takes no part in this check, so a new Router with an
                    // equal scope keeps the earlier action.
                    boolean changed = composer.changed(coroutineScope);
                    Object rememberedValue = composer.rememberedValue();
                    // The remembered lambda is rebuilt only when the coroutine scope changes, so a
                    // stable scope keeps the same instance and downstream calls can skip.
                    if (changed || rememberedValue == empty) {
                        // Built only on the first composition or after a scope change, and passed
                        // to the group as its onUpdate callback.
                        rememberedValue = new CoroutineAction(coroutineScope, scopeHandle, (byte) 1);
                        // Writes into the slot just read, so the next composition finds this
                        // instance there.
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The double cast asserts that the remembered value is both a Kotlin Function
                    // and a Function1; anything else stored in this slot throws a
                    // ClassCastException.
                    Function1 functionValue = (Function1) (Function) rememberedValue;
                    // Read during composition so a change to the set of active kinds recomposes
                    // this card.
                    boolean contains = ((Set) composeState.getValue()).contains(SettingsGroup.Image);
                    // changedInstance compares by identity, so only a new state object, not a new
                    // value inside it, rebuilds the observer.
                    boolean changed2 = composer.changedInstance(composeState);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The toggle observer follows the same remember pattern and reaches the group
                    // as its onToggle callback.
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ComposeStateObserver(composeState, (byte) 20);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // 64 is the changed mask passed through for the callee's own skip checks.
                    ImageUpdateLauncher.launch(paintService, settingsHolder, appSettings$Data, functionValue, set, contains, (Function1) rememberedValue2, composer, 64);
                } else {
                    // Skipping keeps the item's earlier output and its remembered action and
                    // observer as they were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mirrors branch 0 with the connection service, action tag 3 and observer tag 21. Keep
            // the remember slots in the same order, because slot order defines identity between
            // recompositions.
            case 1: {
                SettingsValues componentHolder = (SettingsValues) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                State composeState2 = (State) permissionState;
                State stateRef3 = (State) permissionActions;
                Router scopeHandle2 = (Router) permissionHost;
                LazyItemScope ownerRef = (LazyItemScope) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ownerRef.getClass();
                if (composer.shouldExecute((intValue & 17) != 16 ? true : fallback, intValue & 1)) {
                    // Only the network part of the settings feeds the connection group.
                    NetworkSettings connectionService = componentHolder.getNetwork();
                    EditableState appSettings$Data2 = ((ScreenState) stateRef3.getValue()).value;
                    boolean changed3 = composer.changed(coroutineScope);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new CoroutineAction(coroutineScope, scopeHandle2, (byte) 3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 functionValue2 = (Function1) (Function) rememberedValue3;
                    // The connection group is expanded exactly when it is in the state's set.
                    boolean contains2 = ((Set) composeState2.getValue()).contains(SettingsGroup.Connection);
                    boolean changed4 = composer.changedInstance(composeState2);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ComposeStateObserver(composeState2, (byte) 21);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // The arguments follow the image branch's order: settings, holder, editable
                    // state, action, filter, expanded flag, observer, composer and changed mask.
                    ScreenStreamComponents.connectionSettings(connectionService, settingsHolder, appSettings$Data2, functionValue2, set, contains2, (Function1) rememberedValue4, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mirrors branch 0 with the access service, action tag 5 and observer tag 17.
            default: {
                SettingsValues componentHolder = (SettingsValues) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                State composeState3 = (State) permissionState;
                State stateRef5 = (State) permissionActions;
                Router scopeHandle3 = (Router) permissionHost;
                LazyItemScope ownerRef = (LazyItemScope) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ownerRef.getClass();
                if (composer.shouldExecute((intValue & 17) != 16 ? true : fallback, intValue & 1)) {
                    // The access part of the settings; this default branch serves every case byte
                    // other than 0 and 1.
                    AccessSettings accessService = componentHolder.getAccess();
                    EditableState appSettings$Data3 = ((ScreenState) stateRef5.getValue()).value;
                    boolean changed5 = composer.changed(coroutineScope);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new CoroutineAction(coroutineScope, scopeHandle3, (byte) 5);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function1 functionValue3 = (Function1) (Function) rememberedValue5;
                    boolean contains3 = ((Set) composeState3.getValue()).contains(SettingsGroup.Access);
                    boolean changed6 = composer.changedInstance(composeState3);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == empty) {
                        rememberedValue6 = new ComposeStateObserver(composeState3, (byte) 17);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    AccessUpdateLauncher.launch(accessService, settingsHolder, appSettings$Data3, functionValue3, set, contains3, (Function1) rememberedValue6, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
