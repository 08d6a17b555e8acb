package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The MJPEG screen's `statistics` item: it shows nothing yet; issue 12 fills it. */
public final class StatisticsContent implements Function3 {
    public StatisticsContent(State detailProvider, TabState navigationController, State iconProvider, State screenState, byte kind) {
    }

    @Override
    public final Object invoke(Object owner, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
