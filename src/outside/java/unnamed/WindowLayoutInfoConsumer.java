/*
 * Bound function reference that forwards each WindowLayoutInfo it receives to the
 * MulticastConsumer held as its receiver, then returns unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

public final class WindowLayoutInfoConsumer extends BoundFunctionRef implements UnaryFunction {
    public WindowLayoutInfoConsumer(int i, Object receiver, Class cls, String str, String str2, int i2) {
        super(i, receiver, cls, str, str2, i2);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // A ClassCastException is thrown if the argument or the receiver has another type.
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) obj;
        ((MulticastConsumer) this.receiver).accept(windowLayoutInfo);
        return UnitValue.INSTANCE;
    }
}
