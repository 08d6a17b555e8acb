package unnamed;

import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The MJPEG screen's automation (kind 0) and web-page (kind 1) settings groups: they show nothing
 * yet; issue 10 fills them.
 */
public final class SettingsListContent implements Function3 {
    public SettingsListContent(SettingsValues settings, SettingsHolder holder, CoroutineScope scope, Set filter, State expanded, Router router, byte kind) {
    }

    @Override
    public final Object invoke(Object owner, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
