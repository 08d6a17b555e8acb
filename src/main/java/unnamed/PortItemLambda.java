/*
 * Holds two composable lambdas in one class, picked by kind. Kind 0 draws the number as text at a
 * fixed width, in the primary color when flag is set and in the outline color otherwise. Kind 1
 * composes HttpPortSetting.httpPortItem with the stored number, flag and callback. The constructor
 * that runs sets the kind, and invoke switches on it on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The HTTP-port row's two lambdas, chosen by the constructor: kind 0 shows the port, kind 1 is the
 * row's restart. They are ParameterizedInvoker's kinds 0 and 1, whose lines moved here.
 */
public final class PortItemLambda implements Function2 {

    /**
     * Either 0 or 1, set by the constructor that was used; any value other than 0 takes the
     * httpPortItem branch.
     */
    public final byte kind;

    /**
     * A NumberFormat for kind 0 and a Function1 callback for kind 1; invoke casts it according to
     * kind.
     */
    public final Object target;

    /**
     * The number that kind 0 shows and that kind 1 passes to httpPortItem.
     */
    public final int value;

    public final boolean flag;

    /**
     * Kind 0 renders a formatted number as text, tinted by flag.
     */
    public PortItemLambda(NumberFormat target, int n, boolean z) {

        this.kind = 0;
        this.target = target;
        this.value = n;
        this.flag = z;
    }

    /**
     * Kind 1 forwards to the Ethernet setting item; the trailing int argument is not stored.
     */
    public PortItemLambda(int n, boolean z, Function1 function, int i) {
        this.kind = 1;
        this.value = n;
        this.flag = z;
        this.target = function;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        byte kind= this.kind;
        Unit unit= Unit.INSTANCE;
        int n= this.value;
        Object target=this.target;
        boolean flag=this.flag;
        switch (kind) {
            case 0 -> {
                NumberFormat numberFormat =(NumberFormat) target;
                Composer composer = (Composer) a0;
                int intValue=(Integer)a1;
                // Skips all emission when the composer reports the group can be skipped, calling T
                // instead.
                if (composer.shouldExecute((3 & intValue) != 2, intValue & 1)) {
                    // For example, value 8080 with flag set shows the formatted number in the
                    // primary color, with any grouping that the locale adds.
                    String format = numberFormat.format(Integer.valueOf(n));
                    format.getClass();
                    // The text is laid out at a fixed width of 128.
                    Modifier m= SizeKt.width(Modifier.Companion, 128.0f);
                    long j2;

                    // Each branch opens and closes its own group with a distinct key, so the two
                    // color reads never share slot positions.
                    if (flag) {
                        composer.startReplaceGroup(1702397897);
                        j2=((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getPrimary();
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(1702399154);
                        j2=((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOutline();
                        composer.endReplaceGroup();
                    }

                    TextKt.Text(format, m, j2, composer, 48, 0);
                } else composer.skipToGroupEnd();

                return unit;
            }
            default -> {
                Function1 callback = (Function1) target;
                Composer composer = (Composer) a0;
                int i0 = (Integer) a1;
                // The number, flag and callback fixed at construction go to httpPortItem on every
                // call, whatever the composer's changed flags are.
                HttpPortSetting.httpPortItem(n, flag, callback, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
