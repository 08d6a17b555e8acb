package unnamed;

import info.garbetia.screenstream.rtsp.internal.AudioCodecInfo;
import info.garbetia.screenstream.rtsp.settings.RtspSettings$Data;
import info.garbetia.screenstream.rtsp.settings.RtspSettingsImpl;
import info.garbetia.screenstream.rtsp.ui.RtspPermissionActions;
import info.garbetia.screenstream.rtsp.ui.RtspState;
import info.garbetia.screenstream.rtsp.ui.main.cards.AudioCardKt;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt$RuntimePermissionHost$runtimePermissions$1$1;

import java.util.Set;

/**
 * One composable body shared by four call sites; caseIndex picks the branch, and the seven fields
 * are cast to different types per branch, so a field's meaning depends on caseIndex.
 */
public final class RtspStateContent implements ComposeFunction3 {
    public final byte caseIndex;
    public final Object state;
    public final Object data;
    public final Object callbacks;
    public final Object settings;
    public final Object permissionState;
    public final Object permissionActions;
    public final Object permissionHost;

    /**
     * caseIndex is last so the seven captured values keep the same positions across all branches;
     * values 0 to 2 pick the service cards, anything else picks the audio card.
     */
    public RtspStateContent(Object state, Object data, Object callbacks, Object settings, Object permissionState, Object permissionActions, Object permissionHost, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.data = data;
        this.callbacks = callbacks;
        this.settings = settings;
        this.permissionState = permissionState;
        this.permissionActions = permissionActions;
        this.permissionHost = permissionHost;
    }

    @Override
    public final Object invoke(Object owner, Object composerArg, Object changedArg) {
        // Fields are copied to locals once so every branch reads one consistent snapshot.
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        // Sentinel the composer returns when no value has been remembered yet at this slot;
        // comparing by identity with == is required.
        EmptyMarker empty = Defaults.defaultValue;
        Object permissionHost = this.permissionHost;
        Object permissionActions = this.permissionActions;
        Object permissionState = this.permissionState;
        Object settings = this.settings;
        Object callbacks = this.callbacks;
        Object data = this.data;
        Object state = this.state;
        switch (caseIndex) {
            case 0: {
                ComponentHolder componentHolder = (ComponentHolder) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                ComposeState composeState = (ComposeState) permissionState;
                StateRef stateRef = (ComposeState) permissionActions;
                ScopeHandle scopeHandle = (ScopeHandle) permissionHost;
                OwnerRef ownerRef = (OwnerRef) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Called only for its null check on the owner; a null owner fails here with an
                // exception before any composition work.
                ownerRef.getClass();
                // Bit 0 of changedArg forces the update; when bits 0 and 4 together read exactly
                // 16, nothing changed and the group may be skipped.
                if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16 ? true : fallback)) {
                    PaintService paintService = componentHolder.dispatcher;
                    AppSettings$Data appSettings$Data = ((SettingsState) stateRef.getValue()).value;
                    boolean changed = composer.changed(coroutineScope);
                    Object rememberedValue = composer.rememberedValue();
                    // The remembered lambda is rebuilt only when the coroutine scope changes, so a
                    // stable scope keeps the same instance and downstream calls can skip.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CoroutineAction(coroutineScope, scopeHandle, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The double cast asserts that the remembered value is both a FunctionValue
                    // and a Function1; anything else stored in this slot throws a
                    // ClassCastException.
                    Function1 functionValue = (Function1) (FunctionValue) rememberedValue;
                    // Read during composition so a change to the set of active kinds recomposes
                    // this card.
                    boolean contains = ((Set) composeState.getValue()).contains(ServiceKind.Image);
                    // changedInstance compares by identity, so only a new state object, not a new
                    // value inside it, rebuilds the observer.
                    boolean changed2 = composer.changedInstance(composeState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ComposeStateObserver(composeState, (byte) 20);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // 64 is the changed mask passed through for the callee's own skip checks.
                    ImageUpdateLauncher.launch(paintService, settingsHolder, appSettings$Data, functionValue, set, contains, (Function1) rememberedValue2, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mirrors branch 0 with the connection service, action tag 3 and observer tag 21. Keep
            // the remember slots in the same order, because slot order defines identity between
            // recompositions.
            case 1: {
                ComponentHolder componentHolder = (ComponentHolder) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                ComposeState composeState2 = (ComposeState) permissionState;
                StateRef stateRef3 = (ComposeState) permissionActions;
                ScopeHandle scopeHandle2 = (ScopeHandle) permissionHost;
                OwnerRef ownerRef = (OwnerRef) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ownerRef.getClass();
                if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16 ? true : fallback)) {
                    ConnectionService connectionService = componentHolder.connectionService;
                    AppSettings$Data appSettings$Data2 = ((SettingsState) stateRef3.getValue()).value;
                    boolean changed3 = composer.changed(coroutineScope);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new CoroutineAction(coroutineScope, scopeHandle2, (byte) 3);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 functionValue2 = (Function1) (FunctionValue) rememberedValue3;
                    boolean contains2 = ((Set) composeState2.getValue()).contains(ServiceKind.Connection);
                    boolean changed4 = composer.changedInstance(composeState2);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ComposeStateObserver(composeState2, (byte) 21);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    ScreenStreamComponents.launch(connectionService, settingsHolder, appSettings$Data2, functionValue2, set, contains2, (Function1) rememberedValue4, composer, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Mirrors branch 0 with the access service, action tag 5 and observer tag 17.
            case 2: {
                ComponentHolder componentHolder = (ComponentHolder) state;
                SettingsHolder settingsHolder = (SettingsHolder) data;
                CoroutineScope coroutineScope = (CoroutineScope) callbacks;
                Set set = (Set) settings;
                ComposeState composeState3 = (ComposeState) permissionState;
                StateRef stateRef5 = (ComposeState) permissionActions;
                ScopeHandle scopeHandle3 = (ScopeHandle) permissionHost;
                OwnerRef ownerRef = (OwnerRef) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ownerRef.getClass();
                if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16 ? true : fallback)) {
                    AccessService accessService = componentHolder.accessService;
                    AppSettings$Data appSettings$Data3 = ((SettingsState) stateRef5.getValue()).value;
                    boolean changed5 = composer.changed(coroutineScope);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new CoroutineAction(coroutineScope, scopeHandle3, (byte) 5);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function1 functionValue3 = (Function1) (FunctionValue) rememberedValue5;
                    boolean contains3 = ((Set) composeState3.getValue()).contains(ServiceKind.Access);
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
            default: {
                RtspState rtspState = (RtspState) state;
                RtspSettings$Data rtspSettings$Data = (RtspSettings$Data) data;
                Function1 function1 = (Function1) callbacks;
                RtspSettingsImpl rtspSettingsImpl = (RtspSettingsImpl) settings;
                PermissionStateHolder permissionStateHolder = (PermissionStateHolder) permissionState;
                RtspPermissionActions rtspPermissionActions = (RtspPermissionActions) permissionActions;
                RuntimePermissionHostKt$RuntimePermissionHost$runtimePermissions$1$1 runtimePermissions = (RuntimePermissionHostKt$RuntimePermissionHost$runtimePermissions$1$1) permissionHost;
                OwnerRef ownerRef = (OwnerRef) owner;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ownerRef.getClass();
                // Same skip rule as the other branches, written without the fallback variable.
                if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16)) {
                    // Capture counts as active whenever a capture attempt exists, whatever its
                    // outcome.
                    boolean captureActive = rtspState.getCaptureAttempt() != null;
                    AudioCodecInfo audioCodecInfo = rtspState.getSelectedAudioEncoder();
                    // The five dependencies are combined with a non-short-circuit OR so every
                    // changed() call runs on every pass. Each call takes a composer slot, and
                    // skipping one would shift the later slots.
                    boolean changed7 = composer.changed(permissionStateHolder) | composer.changed(rtspSettingsImpl) | composer.changed(rtspPermissionActions) | composer.changed(runtimePermissions) | composer.changedInstance(function1);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == empty) {
                        rememberedValue7 = new PermissionAction(permissionStateHolder, rtspSettingsImpl, rtspPermissionActions, runtimePermissions, function1, (byte) 0);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function15 = (Function1) rememberedValue7;
                    // Same dependency set as above, but a separate slot. The two actions differ
                    // only by their tag, 0 or 1, and both must be rebuilt together.
                    boolean changed8 = composer.changed(permissionStateHolder) | composer.changed(rtspSettingsImpl) | composer.changed(rtspPermissionActions) | composer.changed(runtimePermissions) | composer.changedInstance(function1);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed8 || rememberedValue8 == empty) {
                        rememberedValue8 = new PermissionAction(permissionStateHolder, rtspSettingsImpl, rtspPermissionActions, runtimePermissions, function1, (byte) 1);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    // 1572864 is the changed mask passed on to AudioCard.
                    AudioCardKt.AudioCard(captureActive, audioCodecInfo, rtspSettings$Data, function1, function15, (Function1) rememberedValue8, LayoutUtil.padding(Dimensions.Default, 8.0f), composer, 1572864);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
