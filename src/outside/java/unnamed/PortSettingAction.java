package unnamed;

import java.text.NumberFormat;

public final class PortSettingAction implements Function0 {
    public final NumberFormat format;
    public final boolean strict;
    public final int currentPort;
    public final ActionHandler onChanged;
    public final Function0 next;
    public final MutableValue settings;

    public PortSettingAction(NumberFormat format, boolean strict, int currentPort, ActionHandler onChanged, Function0 next, MutableValue settings) {
        this.format = format;
        this.strict = strict;
        this.currentPort = currentPort;
        this.onChanged = onChanged;
        this.next = next;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        TextFieldState editedText = (TextFieldState) this.settings.getValue();
        NumberFormat numberFormat = this.format;
        // The parse result is kept only for ports from 1024 to 65535; anything outside that range,
        // or text that does not parse, is treated as no value.
        Integer port = UiHelpers.parseInt(editedText.text.content, numberFormat);
        if (port != null) {
            int numericPort = port.intValue();
            boolean isValid = 1024 <= numericPort && numericPort < 65536;
            if (!isValid) {
                port = null;
            }
        }
        boolean isChanged = port != null && port.intValue() != this.currentPort;
        // A change is reported only in strict mode and only when the port differs from the current
        // one. next runs in every case.
        if (this.strict && isChanged) {
            ValueEvent portState = new ValueEvent(port, (byte) 0);
            this.onChanged.invoke(portState);
        }
        Function0 action = this.next;
        action.invoke();
        return Unit.INSTANCE;
    }
}
