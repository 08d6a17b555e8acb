/*
 * Fills a lazy-list slot with the statistics view: invoke casts its second argument to the
 * Composer and calls Statistics with changed flags 0. There is no skip check, so every invocation
 * composes Statistics again. The stored objects, the kind, the scope and the flags play no part in
 * what it draws.
 */
package unnamed;

import info.garbetia.screenstream.ui.stream.StatisticsKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The MJPEG screen's `statistics` item (kind 7): the stream's traffic and clients. The screen's
 * states and navigation that its list hands the item are not needed by it: the statistics come
 * from StreamClients.
 */
public final class StatisticsContent implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public StatisticsContent(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        StatisticsKt.Statistics((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
