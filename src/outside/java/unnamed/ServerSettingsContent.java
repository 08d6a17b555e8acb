/*
 * Two-argument composable lambda that renders one server-settings row selected by kind; p1 is the
 * composer and p2 the changed flags. Kinds 0, 1 and 3 forward enabled, expanded and the callback
 * to the IPv4, IPv6 and ONVIF discovery row functions. Kinds 2 and 4 build a row inline from a
 * chevron, a spacer and a c84.o element inside a decorated box. The ro1 constructor sets kind 5,
 * which takes the default branch. Every branch returns bv5.a.
 */
package unnamed;

import info.garbetia.screenstream.R;
import info.garbetia.screenstream.rtsp.ui.main.settings.server.EnableIPv4Kt;
import info.garbetia.screenstream.rtsp.ui.main.settings.server.EnableIPv6Kt;
import info.garbetia.screenstream.rtsp.ui.main.settings.server.OnvifDiscoveryKt;

public final class ServerSettingsContent implements ep1 {
    public final byte kind;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * Holds a bp1 for kinds 0 to 4 and an ro1 for the default branch. invoke casts it according to
     * kind, so the constructor and the kind must agree.
     */
    public final mp1 content;

    public ServerSettingsContent(boolean enabled, boolean expanded, bp1 content, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.expanded = expanded;
        this.content = content;
    }

    /**
     * Same as the first constructor; flags is ignored.
     */
    public ServerSettingsContent(boolean enabled, boolean expanded, bp1 content, int flags, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.expanded = expanded;
        this.content = content;
    }

    public ServerSettingsContent(ro1 content, boolean enabled, boolean expanded) {
        // The only constructor that fixes kind; it chooses 5 so that invoke takes the default
        // branch.
        kind = 5;
        this.content = content;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        bv5 composable;
        // kind selects which settings row this lambda renders
        switch (kind) {
            case 0: {
                bp1 onChange = (bp1) content;
                xq1 composer = (xq1) p1;
                // These rows get changed flags built by d72.M from the constant 1, and p2 is not
                // read.
                EnableIPv4Kt.EnableIPv4Row(enabled, expanded, onChange, composer, d72.M(1));
                composable = bv5.a;
                break;
            }
            case 1: {
                bp1 onChange = (bp1) content;
                xq1 composer2 = (xq1) p1;
                EnableIPv6Kt.EnableIPv6Row(enabled, expanded, onChange, composer2, d72.M(1));
                composable = bv5.a;
                break;
            }
            case 2: {
                bp1 onChange = (bp1) content;
                xq1 composer = (xq1) p1;
                int changed = (Integer) p2;
                // The row is emitted only when composer.Q accepts bit 0 of changed together with
                // whether its two low bits differ from 2. For example, changed 2 gives (0, false)
                // and changed 3 gives (1, true). Otherwise composer.T() is called instead.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    Object rememberedRipple = composer.L();
                    // Reuses the value stored in the composer slot unless it is the di0.a
                    // sentinel, in which case gy3.e supplies one. The same w93 is later passed to
                    // both wm0.f0 and c84.o.
                    Object it = rememberedRipple == di0.a ? gy3.e(composer) : rememberedRipple;
                    w93 rememberRipple = (w93) it;
                    // String resolved from wt2.a.b through the composer. p6 is rebuilt from it
                    // below whenever composer.f reports that it changed.
                    String rememberUseRipple = h22.V(wt2.a.b, composer);
                    // Layout policy from se4.a, built with an on of 8 units and a ConfigurationApi
                    // whose d gives 0 for Ltr and the full free space otherwise.
                    te4 clickable = se4.a(new on(8.0f, new ConfigurationApi()), cw3.x, composer, 54);
                    int i = Long.hashCode(composer.T);
                    os3 materializedModifier = composer.l();
                    a73 materialized = qr0.M(composer, x63.k);
                    xh0.d.getClass();
                    // Emits the node in a fixed order. c0 comes first. Then k is called with the
                    // xm2.a0 factory when composer.S is set, or l0 otherwise. Only after that do
                    // the r42.H calls write clickable, materializedModifier, the key and
                    // materialized through the cw3 setters.
                    composer.c0();
                    if (composer.S) {
                        composer.k(xm2.a0);
                    } else {
                        composer.l0();
                    }
                    r42.H(cw3.W, composer, clickable);
                    r42.H(cw3.V, composer, materializedModifier);
                    Integer compositeKey = i;
                    r42.H(cw3.X, composer, compositeKey);
                    r42.D(composer);
                    r42.H(cw3.U, composer, materialized);
                    // Chevron drawable at 24 units, followed by a pe2.l element sized at 32 units.
                    mx1.b(i52.J(R.drawable.mjpeg_icon_chevron, 0, composer), null, oz4.g(x63.k, 24.0f), ((g03) composer.j(j03.a)).a.a, composer, 440, 0);
                    pe2.l(oz4.c(x63.k, 32.0f), 0.0f, 0L, composer, 6, 6);
                    // 48 by 48 modifier that wm0.f0 decorates below.
                    a73 jvmNameResId = oz4.j(x63.k, 48.0f, 48.0f, 0.0f, 12);
                    oc4 i2 = new oc4(2);
                    boolean z = this.expanded;
                    // The ut2 callback is rebuilt and stored with i0 when expanded or onChange
                    // changes, or when the slot holds the di0.a sentinel. Its byte is 0 here and 1
                    // in kind 4.
                    boolean jvmNameResId2 = composer.g(z) | composer.f(onChange);
                    Object changed2 = composer.L();
                    if (jvmNameResId2 || changed2 == di0.a) {
                        changed2 = new ut2((byte) 0, onChange, z);
                        composer.i0(changed2);
                    }
                    bp1 rotation = (bp1) changed2;
                    boolean it2 = this.enabled;
                    // wm0.f0 combines the modifier with enabled, the shared w93, expanded, oc4(2)
                    // and the ut2 callback.
                    a73 rememberRipple2 = wm0.f0(jvmNameResId, it2, rememberRipple, z, i2, rotation);
                    boolean iterate = composer.f(rememberUseRipple);
                    Object node = composer.L();
                    if (iterate || node == di0.a) {
                        node = new p6(rememberUseRipple, (byte) 17);
                        composer.i0(node);
                    }
                    a73 finalState = fn4.b(rememberRipple2, false, (bp1) node);
                    // The inner box is emitted with the same begin, create-or-reuse and r42.H
                    // steps; gy3.s writes its key.
                    s03 text = vw.c(cw3.s, false);
                    int intValue = Long.hashCode(composer.T);
                    os3 that = composer.l();
                    a73 reset = qr0.M(composer, finalState);
                    composer.c0();
                    if (composer.S) {
                        composer.k(xm2.a0);
                    } else {
                        composer.l0();
                    }
                    r42.H(cw3.W, composer, text);
                    r42.H(cw3.V, composer, that);
                    gy3.s(intValue, composer, cw3.X, composer);
                    r42.H(cw3.U, composer, reset);
                    // c84.o gets the same enabled, expanded and w93 values as the modifier, so
                    // both parts of the row follow one state.
                    c84.o(it2, null, z, rememberRipple, true, composer, 27648, 2);
                    // Two q(true) calls, one for each c0 call above, inner box first.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.T();
                }
                composable = bv5.a;
                break;
            }
            case 3: {
                bp1 onChange = (bp1) content;
                xq1 composer3 = (xq1) p1;
                OnvifDiscoveryKt.OnvifDiscoveryRow(enabled, expanded, onChange, composer3, d72.M(1));
                composable = bv5.a;
                break;
            }
            // Same construction as kind 2, but with the string from jt3.b.b, ut2 byte 1 and p6
            // byte 23.
            case 4: {
                bp1 onChange = (bp1) content;
                xq1 composer = (xq1) p1;
                int changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    Object rememberedRipple2 = composer.L();
                    Object it2 = rememberedRipple2 == di0.a ? gy3.e(composer) : rememberedRipple2;
                    w93 rememberRipple3 = (w93) it2;
                    String rememberUseRipple2 = h22.V(jt3.b.b, composer);
                    te4 clickable2 = se4.a(new on(8.0f, new ConfigurationApi()), cw3.x, composer, 54);
                    int i3 = Long.hashCode(composer.T);
                    os3 materializedModifier2 = composer.l();
                    a73 materialized2 = qr0.M(composer, x63.k);
                    xh0.d.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(xm2.a0);
                    } else {
                        composer.l0();
                    }
                    r42.H(cw3.W, composer, clickable2);
                    r42.H(cw3.V, composer, materializedModifier2);
                    Integer compositeKey2 = i3;
                    r42.H(cw3.X, composer, compositeKey2);
                    r42.D(composer);
                    r42.H(cw3.U, composer, materialized2);
                    mx1.b(i52.J(R.drawable.mjpeg_icon_chevron, 0, composer), null, oz4.g(x63.k, 24.0f), ((g03) composer.j(j03.a)).a.a, composer, 440, 0);
                    pe2.l(oz4.c(x63.k, 32.0f), 0.0f, 0L, composer, 6, 6);
                    a73 jvmNameResId3 = oz4.j(x63.k, 48.0f, 48.0f, 0.0f, 12);
                    oc4 i4 = new oc4(2);
                    boolean z2 = this.expanded;
                    boolean jvmNameResId4 = composer.g(z2) | composer.f(onChange);
                    Object changed3 = composer.L();
                    if (jvmNameResId4 || changed3 == di0.a) {
                        changed3 = new ut2((byte) 1, onChange, z2);
                        composer.i0(changed3);
                    }
                    bp1 rotation3 = (bp1) changed3;
                    boolean it3 = this.enabled;
                    a73 rememberRipple4 = wm0.f0(jvmNameResId3, it3, rememberRipple3, z2, i4, rotation3);
                    boolean iterate3 = composer.f(rememberUseRipple2);
                    Object node3 = composer.L();
                    if (iterate3 || node3 == di0.a) {
                        node3 = new p6(rememberUseRipple2, (byte) 23);
                        composer.i0(node3);
                    }
                    a73 finalState3 = fn4.b(rememberRipple4, false, (bp1) node3);
                    s03 text3 = vw.c(cw3.s, false);
                    int intValue3 = Long.hashCode(composer.T);
                    os3 that3 = composer.l();
                    a73 reset3 = qr0.M(composer, finalState3);
                    composer.c0();
                    if (composer.S) {
                        composer.k(xm2.a0);
                    } else {
                        composer.l0();
                    }
                    r42.H(cw3.W, composer, text3);
                    r42.H(cw3.V, composer, that3);
                    gy3.s(intValue3, composer, cw3.X, composer);
                    r42.H(cw3.U, composer, reset3);
                    c84.o(it3, null, z2, rememberRipple3, true, composer, 27648, 2);
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.T();
                }
                composable = bv5.a;
                break;
            }
            // Reached by kind 5 and by any other byte. It casts content to ro1 and, when
            // composer.Q allows, passes it with enabled to dh3.h. The content given to dh3.h is a
            // lambda kept under a fixed key and built from an sf4 that holds expanded.
            default: {
                ro1 onClick = (ro1) content;
                xq1 composer = (xq1) p1;
                int changed = (Integer) p2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    xg0 content2 = t66.p0(-404799654, new sf4((byte) 0, this.expanded), composer);
                    dh3.h(onClick, null, this.enabled, null, null, null, content2, composer, 805306368, 506);
                } else {
                    composer.T();
                }
                composable = bv5.a;
                break;
            }
        }
        return composable;
    }
}
