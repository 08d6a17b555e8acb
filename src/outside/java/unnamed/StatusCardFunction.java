/*
 * A function object that draws either an error card or a mode card from captured values, with one
 * set of Object-typed fields shared by both. Each constructor fixes variant and fills the shared
 * fields with its own types. invoke casts those fields back to the matching types, calls
 * AudioCardKt.ErrorCard for variant 0 or ModeCardKt.ModeCard otherwise, and returns Unit.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.settings.RtspSettings$Values$Mode;
import info.garbetia.screenstream.rtsp.ui.RtspClientStatus;
import info.garbetia.screenstream.rtsp.ui.RtspError;
import info.garbetia.screenstream.rtsp.ui.main.cards.AudioCardKt;
import info.garbetia.screenstream.rtsp.ui.main.cards.ModeCardKt;

import java.util.List;

public final class StatusCardFunction implements Function2 {
    public final RtspError error;
    public final ActionHandler actions;
    public final boolean isEnabled;
    /**
     * mode, extra, clients and status hold different types depending on which constructor ran, and
     * invoke's casts rely on that pairing with variant.
     */
    public final Object mode;
    public final ValueHolder extra;
    public final Object clients;
    public final Object status;
    public final Modifier2 modifier;
    public final byte variant; // 0: error card, otherwise mode card

    public StatusCardFunction(RtspError error, ActionHandler actions, boolean isEnabled, ParamState resolution,
                       ParamState fps, ParamState bitrateMode, ParamState codec, Modifier2 modifier, int $unused) {
        // Error-card constructor: resolution, fps, bitrateMode and codec go into mode, extra,
        // clients and status in that order, which is the order invoke passes them to ErrorCard.
        this.variant = 0;

        this.error = error;
        this.actions = actions;
        this.isEnabled = isEnabled;
        this.mode = resolution;
        this.extra = fps;
        this.clients = bitrateMode;
        this.status = codec;
        this.modifier = modifier;

    }

    public StatusCardFunction(ActionHandler actions, RtspSettings$Values$Mode mode, ActionHandler modeActions, boolean isEnabled,
                       List clients, RtspClientStatus status, RtspError error, Modifier2 modifier, int $unused) {
        // Mode-card constructor; its trailing int is not stored.
        this.variant = 1;

        this.mode = mode;
        this.extra = modeActions;
        this.actions = actions;
        this.isEnabled = isEnabled;
        this.clients = clients;
        this.status = status;
        this.error = error;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Both cards get the same flags, computed once from 0xC00001; invoke's second argument is
        // not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0xC00001);

        // variant 0 shows the error card, any other the mode card
        switch (variant) {
            case 0: {
                ParamState mode = (ParamState) this.mode;
                ParamState extra = (ParamState) this.extra;
                ParamState clients = (ParamState) this.clients;
                ParamState status = (ParamState) this.status;

                AudioCardKt.ErrorCard(this.error, this.actions, this.isEnabled,
                        mode, extra, clients, status,
                        this.modifier, (Composer) composer, changedFlags);
                break;
            }
            // Every variant other than 0 lands here, so these casts assume the mode-card
            // constructor built the object.
            default: {
                RtspSettings$Values$Mode mode = (RtspSettings$Values$Mode) this.mode;
                ActionHandler extra = (ActionHandler) this.extra;
                List clients = (List) this.clients;
                RtspClientStatus status = (RtspClientStatus) this.status;

                ModeCardKt.ModeCard(this.actions, mode, extra, this.isEnabled,
                        clients, status, this.error,
                        this.modifier, (Composer) composer, changedFlags);
            }
        }

        return Unit.INSTANCE;
    }
}
