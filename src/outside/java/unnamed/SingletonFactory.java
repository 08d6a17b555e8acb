/*
 * Zero-argument factory whose kind byte, fixed at construction, selects what invoke returns. Some
 * kinds build a fresh value on every call, such as random UUIDs, a random int or new state
 * objects, while others return constants or null. Kinds 4 to 8 report a missing local provider,
 * and any kind outside 0 to 24 returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import info.garbetia.screenstream.ui.AppTab;

import java.util.UUID;

public final class SingletonFactory implements ParamState {
    public final byte kind;

    /**
     * The action source is ignored and kind is fixed at 19, so invoke always returns a new
     * PendingState.
     */
    public SingletonFactory(final ActionSource act) {
        this.kind = 19;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0:
                return PinPolicy.Companion.serializer();
            case 1: {
                PinPolicy[] values = PinPolicy.values();
                values.getClass();
                return new EnumTypeSerializer("io.screenstream.mjpeg.settings.AccessSettings.PinPolicy", values);
            }
            case 2:
                // Adds 65536 to the drawn int, so the result is never below 65536 while the draw
                // is non-negative.
                return Integer.valueOf(RandomSource.DEFAULT.nextInt(2147418112) + 65536);
            case 3:
                return UUID.randomUUID().toString();
            case 4:
                // throw null ends the branch with a NullPointerException if notProvided returns;
                // the same holds for kinds 5 to 8.
                LocalProviders.notProvided("LocalConfiguration");
                throw null;
            case 5:
                LocalProviders.notProvided("LocalContext");
                throw null;
            case 6:
                LocalProviders.notProvided("LocalImageVectorCache");
                throw null;
            case 7:
                LocalProviders.notProvided("LocalResourceIdCache");
                throw null;
            case 8:
                LocalProviders.notProvided("LocalView");
                throw null;
            case 9:
                // Kinds 9 and 11 return a UUID object, while kind 3 returns its string form.
                return UUID.randomUUID();
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                return UUID.randomUUID();
            case 12: {
                Object lock = UiDispatcher.LOCK;
                Choreographer choreographer;
                // Choreographer.getInstance() answers for the calling thread's looper. Off the
                // main thread, the lookup is therefore run blocking on the main immediate context
                // to get the main thread's instance.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    Dispatcher dispatcher = DispatcherRegistry.main;
                    choreographer = (Choreographer) CoroutineRunner.runBlocking(MainContext.immediate, new ChoreographerLookup(2, null, (byte) 1));
                }

                // Pairs that choreographer with an async handler on the main looper; the result
                // combines the dispatcher with its frameClock.
                Handler handler0 = ListFactory.createAsyncHandler(Looper.getMainLooper());
                UiDispatcher choreographerAwaitFrame = new UiDispatcher(choreographer, handler0);
                return FlowOps.plus(choreographerAwaitFrame, choreographerAwaitFrame.frameClock);
            }
            case 13: {
                StructuralPolicy policy = StructuralPolicy.INSTANCE;
                return new PolicyHolder(policy, (byte) 1);
            }
            case 14:
                return AppTab.initial();
            case 15:
                return new SharedState((byte) 0);
            case 16:
                return StateFactory.newState(Boolean.FALSE);
            case 17: {
                long l9 = ColorUtils.fromArgb(1308617531);
                return new SolidColorFill(l9);
            }
            case 18:
                return StateFactory.newState(Boolean.FALSE);
            case 19:
                return new PendingState();
            case 20:
            case 21:
                return null;
            case 22:
                return StateFactory.newState(Boolean.FALSE);
            case 23:
                return StateFactory.newState(null);
            case 24:
                return StateFactory.newState(Boolean.FALSE);
            // Reached for any byte outside 0 to 24, negative values included.
            default:
                return unit;
        }
    }

    public SingletonFactory(byte kind) {
        this.kind = kind;
    }
}
