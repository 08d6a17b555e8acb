/*
 * Two-argument callback that passes the stored audio state, count, action handler, enabled flag,
 * theme and mask, together with its first argument, to one of three AudioCardKt functions chosen
 * by kind, then returns bv5.a.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.ui.main.cards.AudioCardKt;

public final class AudioCardLambda implements ep1 {
    public final byte kind;
    public final AudioState state;
    public final int count;
    public final ActionHandler onAction;
    public final boolean enabled;
    public final Modifier2 theme;
    public final short mask;

    public AudioCardLambda(AudioState audioState, int i, ActionHandler actionHandler, boolean z, Modifier2 modifier2, int i2, byte b) {
        this.kind = b;
        this.state = audioState;
        this.count = i;
        this.onAction = actionHandler;
        this.enabled = z;
        this.theme = modifier2;
        // Narrowing to short keeps only the low 16 bits, so 0x10001 is stored as 1.
        this.mask = (short) i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        bv5 unit = bv5.a;
        // Kind 0 calls b, kind 1 calls d, and every other value calls c.
        switch (this.kind) {
            case 0 -> {
                xq1 composer = (xq1) object;
                ((Integer) object2).intValue();
                AudioCardKt.b(count, mask, state, onAction, composer, theme, enabled);
            }
            case 1 -> {
                xq1 composer = (xq1) object;
                ((Integer) object2).intValue();
                AudioCardKt.d(count, mask, state, onAction, composer, theme, enabled);
            }
            default -> {
                xq1 composer = (xq1) object;
                ((Integer) object2).intValue();
                AudioCardKt.c(count, mask, state, onAction, composer, theme, enabled);
            }
        }
        return unit;
    }
}
