/*
 * Callback that commits an edited port: it reads the text held in settings and parses it with the
 * given NumberFormat. When strict is set and the result is a new in-range port, it reports that
 * port through onChanged; it then runs next in every case.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PortSettingAction implements Function0 {
    public final NumberFormat format;
    public final boolean strict;
    public final int currentPort;
    public final Function1 onChanged;
    public final Function0 next;
    public final MutableState settings;

    public PortSettingAction(NumberFormat format, boolean strict, int currentPort, Function1 onChanged, Function0 next, MutableState settings) {
        this.format = format;
        this.strict = strict;
        this.currentPort = currentPort;
        this.onChanged = onChanged;
        this.next = next;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        String editedText = (String) this.settings.getValue();
        NumberFormat numberFormat = this.format;
        Integer port = LayoutUtil.parseInteger(editedText, numberFormat);
        if (port != null) {
            int numericPort = port.intValue();
            // Only ports 1024 through 65535 are kept; for example 80 or 70000 become null and are
            // treated like unparsable text.
            boolean isValid = 1024 <= numericPort && numericPort < 65536;
            if (!isValid) {
                port = null;
            }
        }
        // A valid value equal to currentPort is not a change, so typing the current 8080 again
        // fires no callback.
        boolean isChanged = port != null && port.intValue() != this.currentPort;
        if (this.strict && isChanged) {
            ValueEvent portState = new ValueEvent(port, (byte) 0);
            this.onChanged.invoke(portState);
        }
        Function0 action = this.next;
        action.invoke();
        return Unit.INSTANCE;
    }
}
