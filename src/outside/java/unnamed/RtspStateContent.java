/*
 * Composable lambda body. In its default branch it unpacks the captured state, settings data,
 * callback and permission objects, then draws AudioCard with two permission callbacks that it
 * remembers across recompositions. Each call receives an owner, a composer and an int of change
 * flags, and either composes the card or skips its group.
 */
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
 * are cast to different types per branch, so a field's meaning depends on caseIndex. Cases 0 to 2
 * are SettingsGroupContent, the MJPEG settings groups: their lines moved there.
 */
public final class RtspStateContent implements ComposeFunction3 {
    public final byte caseIndex;
    /**
     * In the default branch these hold, in order: RtspState, the settings data, a callback
     * function, the settings implementation, the permission state, the permission actions and the
     * runtime permission host.
     */
    public final Object state;
    public final Object data;
    public final Object callbacks;
    public final Object settings;
    public final Object permissionState;
    public final Object permissionActions;
    public final Object permissionHost;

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
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        // Compared against rememberedValue to detect a slot where nothing has been stored yet,
        // which forces the first build.
        EmptyMarker empty = Defaults.defaultValue;
        Object permissionHost = this.permissionHost;
        Object permissionActions = this.permissionActions;
        Object permissionState = this.permissionState;
        Object settings = this.settings;
        Object callbacks = this.callbacks;
        Object data = this.data;
        Object state = this.state;
        switch (caseIndex) {
            case 0:
            case 1:
            case 2:
                return new SettingsGroupContent(state, data, callbacks, settings, permissionState, permissionActions, permissionHost, caseIndex).invoke(owner, composerArg, changedArg);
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
                // Fails fast on a null owner.
                ownerRef.getClass();
                // Bit 0 of the flags is passed as-is. The second argument is false only when bits
                // 0 and 4 together read exactly 16: flags 16 give false, while 17 or 0 give true.
                // When shouldUpdate declines, skipToGroupEnd keeps the earlier output.
                if (composer.shouldUpdate(intValue & 1, (intValue & 17) != 16)) {
                    // Capture counts as active whenever a capture attempt exists.
                    boolean captureActive = rtspState.getCaptureAttempt() != null;
                    AudioCodecInfo audioCodecInfo = rtspState.getSelectedAudioEncoder();
                    // The non-short-circuit | makes every changed call run on each pass. The
                    // action is rebuilt when any of the five inputs changed or nothing is
                    // remembered yet; otherwise the stored instance is reused, so AudioCard gets a
                    // stable callback.
                    boolean changed7 = composer.changed(permissionStateHolder) | composer.changed(rtspSettingsImpl) | composer.changed(rtspPermissionActions) | composer.changed(runtimePermissions) | composer.changedInstance(function1);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == empty) {
                        rememberedValue7 = new PermissionAction(permissionStateHolder, rtspSettingsImpl, rtspPermissionActions, runtimePermissions, function1, (byte) 0);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function15 = (Function1) rememberedValue7;
                    // Same inputs as the first block; the two actions differ only in their variant
                    // byte, 0 versus 1.
                    boolean changed8 = composer.changed(permissionStateHolder) | composer.changed(rtspSettingsImpl) | composer.changed(rtspPermissionActions) | composer.changed(runtimePermissions) | composer.changedInstance(function1);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (changed8 || rememberedValue8 == empty) {
                        rememberedValue8 = new PermissionAction(permissionStateHolder, rtspSettingsImpl, rtspPermissionActions, runtimePermissions, function1, (byte) 1);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    // The card gets the raw callback plus both remembered actions, padding 8 on
                    // Dimensions.Default, and a fixed flag value.
                    AudioCardKt.AudioCard(captureActive, audioCodecInfo, rtspSettings$Data, function1, function15, (Function1) rememberedValue8, LayoutUtil.padding(Dimensions.Default, 8.0f), composer, 1572864);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
