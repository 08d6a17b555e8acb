/*
 * Coroutine body shared by two tasks, selected by kind. Kind 0 takes a capture source, a config
 * and an output, and hands two new coroutine bodies built from them to r60.A under its scope. Kind
 * 1 works out frames per second from a frame-count snapshot, stores the snapshot and rate in the
 * engine state, fires the engine's update callback, and logs the counts. invoke always builds a
 * fresh copy through create, which records the receiver as scope, and runs that copy at once.
 */
package unnamed;

import android.os.SystemClock;

public final class EngineStatsCoroutine extends LambdaWithArity implements ep1 {
    public final Object source;
    public final Object statsState;
    public final Object engine;
    /**
     * Set only by create, on the copy it returns; invokeSuspend reads it as the scope for kind 0
     * and as the stats snapshot for kind 1.
     */
    public Object scope;
    public final byte kind;

    public EngineStatsCoroutine(Object source, Object statsState, Object engine, om0 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.statsState = statsState;
        this.engine = engine;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        byte b = this.kind;
        bv5 unit = bv5.a;
        switch (b) {
            case 0: {
                ho0 coroutineScope = (ho0) receiver;
                ((EngineStatsCoroutine) create((om0) completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                dj4 screenCaptureStats = (dj4) receiver;
                ((EngineStatsCoroutine) create((om0) completion, screenCaptureStats)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final om0 create(om0 continuation, Object obj) {
        byte b = this.kind;
        Object obj2 = this.engine;
        Object obj3 = this.statsState;
        Object obj4 = this.source;
        switch (b) {
            case 0:
                CaptureSource captureSource = (CaptureSource) obj4;
                CaptureConfig captureConfig = (CaptureConfig) obj3;
                EngineStatsCoroutine engineStatsCoroutine = new EngineStatsCoroutine(captureSource, captureConfig, (CaptureOutput) obj2, continuation, (byte) 0);
                engineStatsCoroutine.scope = obj;
                return engineStatsCoroutine;
            default:
                FrameTracker frameTracker = (FrameTracker) obj4;
                Repository repository = (Repository) obj3;
                EngineStatsCoroutine engineStatsCoroutine2 = new EngineStatsCoroutine(frameTracker, repository, (EngineState) obj2, continuation, (byte) 1);
                engineStatsCoroutine2.scope = obj;
                return engineStatsCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ho0 coroutineScope;
        Double d;
        CaptureSource captureSource;
        switch (this.kind) {
            case 0:
                h32.W(obj);
                coroutineScope = (ho0) this.scope;
                // Both bodies get the UNDISPATCHED start mode and share the same source object.
                ko0 coroutineStart = ko0.UNDISPATCHED;
                Object obj2 = this.source;
                captureSource = (CaptureSource) obj2;
                r60.A(coroutineScope, null, coroutineStart, new CaptureLoop(captureSource, (CaptureConfig) this.statsState, null, (byte) 0), 1);
                r60.A(coroutineScope, null, coroutineStart, new SuspendBodyContinuation((CaptureSource) obj2, (CaptureOutput) this.engine, null, (byte) 15), 1);
                return bv5.a;
            default:
                dj4 screenCaptureStats = (dj4) this.scope;
                h32.W(obj);
                // Measured on the elapsed-realtime clock, which keeps counting through deep sleep,
                // so j is the wall time in milliseconds since the previous sample.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                FrameTracker frameTracker = (FrameTracker) this.source;
                long j = elapsedRealtime - frameTracker.lastTimestamp;
                Long l = (Long) ((Repository) this.statsState).lastProduced;
                long j2 = screenCaptureStats.producedFrameCount;
                // Gives no rate on the first sample (no stored count), when the count went
                // backwards, or when no time passed; the last case also keeps the division away
                // from zero.
                if (l == null || j2 < l.longValue() || j <= 0) {
                    d = null;
                } else {
                    // Divides frames produced since the last sample by elapsed seconds; for
                    // example, 60 new frames over 2000 ms gives 60 / 2.0 = 30.0.
                    double longValue = j2 - l.longValue();
                    DurationCompanion durationCompanion = DurationUnits.companion;
                    d = new Double(longValue / DurationUnits.toDouble(AppUtils.durationFromLong(j, a61.MILLISECONDS), a61.SECONDS));
                }
                ((Repository) this.statsState).lastProduced = new Long(j2);
                frameTracker.lastTimestamp = elapsedRealtime;
                EngineState engineState = (EngineState) this.engine;
                // Publishes the snapshot with the computed rate, which may be null, before
                // notifying listeners through onUpdate.
                engineState.stats = new SessionBridge(screenCaptureStats, d);
                engineState.onUpdate.invoke();
                EngineState engineState2 = (EngineState) this.engine;
                double d2 = screenCaptureStats.averageProducedFps;
                // The logged fps is the snapshot's own averageProducedFps, not the rate computed
                // above.
                StringBuilder sb = Strings.statsBuilder(j2, "frames=", ", fps=");
                sb.append(d2);
                Logger.logMessage(engineState2, 2, "Engine.stats", sb.toString(), null);
                return bv5.a;
        }
    }
}
