package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The MJPEG screen's `interfaces` item: it shows nothing yet; issue 11 fills it. */
public final class InterfacesContent implements Function3 {
    public InterfacesContent(State addressState, TabState navigationController, CoroutineScope scope, State screenState, Router router) {
    }

    @Override
    public final Object invoke(Object owner, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
