package unnamed;

import java.text.NumberFormat;

/**
 * Invoker that runs one of three bodies chosen by kind, which is set by whichever constructor
 * built it.
 */
public final class ParameterizedInvoker implements ep1 {

    public final byte kind;

    public final Object target;

    public final int value;

    public final boolean flag;

    /**
     * Kind 0 renders a formatted number as text, tinted by flag.
     */
    public ParameterizedInvoker(NumberFormat target, int n, boolean z) {

        this.kind = 0;
        this.target = target;
        this.value = n;
        this.flag = z;
    }

    /**
     * Kind 1 forwards to the Ethernet setting item; the trailing int argument is not stored.
     */
    public ParameterizedInvoker(int n, boolean z, bp1 function, int i) {
        this.kind = 1;
        this.value = n;
        this.flag = z;
        this.target = function;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        byte kind= this.kind;
        bv5 unit= bv5.a;
        int n= this.value;
        Object target=this.target;
        boolean flag=this.flag;
        switch (kind) {
            case 0 -> {
                NumberFormat numberFormat =(NumberFormat) target;
                xq1 composer = (xq1) a0;
                int intValue=(Integer)a1;
                // Skips all emission when the composer reports the group can be skipped, calling T
                // instead.
                if (composer.Q(intValue & 1, (3 & intValue) != 2)) {
                    String format = numberFormat.format(Integer.valueOf(n));
                    format.getClass();
                    // The text is laid out at a fixed width of 128.
                    Modifier2 m= SizeModifiers.width(ModifierRoot.INSTANCE, 128.0f, 1);
                    LocalValueKey themeLocal=ThemeLocals.theme;
                    long j2;

                    // Each branch opens and closes its own group with a distinct key, so the two
                    // color reads never share slot positions.
                    if (flag) {
                        composer.Z(1702397897);
                        j2=((ThemeValues) composer.j(themeLocal)).colors.accent;
                        composer.q(false);
                    }
                    else {
                        composer.Z(1702399154);
                        j2=((ThemeValues) composer.j(themeLocal)).colors.muted;
                        composer.q(false);
                    }

                    TextContent.text(format, m, j2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.j(themeLocal)).typography.bodyText, composer, 48, 0, 131064);
                } else composer.T();

                return unit;
            }
            case 1 -> {
                bp1 callback = (bp1) target;
                xq1 composer = (xq1) a0;
                int i0 = (Integer) a1;
                AppUtils.EthernetSettingItem(n, flag, callback, composer, ComposerUtils.changedFlags(1));
                return unit;
            }
        }
        // Kind 2 and any other kind fall through to showing conditional content, with value
        // carrying the changed flags.
        ep1 function = (ep1) target;
        xq1 composer=(xq1)a0;
        int i=(Integer)a1;
        ConditionalContent.show(flag, function, composer, ComposerUtils.changedFlags(n | 1));
        return unit;
    }

    /**
     * Kind 2 keeps the wrapped content function and its changed flags in value.
     */
    public ParameterizedInvoker(boolean z, ep1 function, int i) {
        this.kind = 2;
        this.flag = z;
        this.target = function;
        this.value = i;
    }
}
