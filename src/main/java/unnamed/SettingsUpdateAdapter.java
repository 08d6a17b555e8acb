/*
 * Wraps one of three settings-update routines as a one-argument function that can be passed around
 * as a callback, with the routine chosen by a variant byte fixed at construction. The scope,
 * settings holder, update callback, key and State captured here are passed on unchanged on each
 * call, together with the function given to invoke. Access and image variants delegate to launcher
 * helpers, while network variants start a coroutine in the captured scope themselves. The
 * reflective name and signature reported to the superclass come from the same byte.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsUpdateAdapter extends AdaptedFunctionReference implements Function1 {
    /**
     * Selects the target routine. It drives both the reported name and signature and the dispatch
     * in invoke, and being final it never changes after construction.
     */
    public final byte variant;
    /**
     * Coroutine scope the update work runs in. Network variants launch straight into it, and the
     * launchers receive it as their first argument.
     */
    public final CoroutineScope scope;
    public final SettingsHolder settings;
    /**
     * Callback passed to every target routine alongside the argument of invoke. This class never
     * calls it itself.
     */
    public final Function1 onUpdate;
    public final String key;
    public final State state;

    public SettingsUpdateAdapter(CoroutineScope coroutineScope, SettingsHolder mjpegSettings, Function1 onUpdate, String str, State state2, byte b) {
        // The name and signature must come from static helpers because the superclass constructor
        // runs before any field of this object is assigned. Arity 1 matches Function1.
        super(1, SettingsGroupsKt.class, functionName(b), functionSignature(b), 0);
        this.variant = b;
        this.scope = coroutineScope;
        this.settings = mjpegSettings;
        this.onUpdate = onUpdate;
        this.key = str;
        this.state = state2;
    }

    // Name of the referenced settings update function for the given variant.
    private static String functionName(byte b) {
        // Bytes 4 and 5 name the network routine and 6 through 14 the image routine. Every other
        // byte, including negatives and values above 14, falls to updateAccess.
        switch (b) {
            case 4:
            case 5:
                return "updateNetwork";
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return "updateImage";
            default:
                return "updateAccess";
        }
    }

    // JVM signature of the referenced settings update function for the given variant.
    private static String functionSignature(byte b) {
        // Uses the same grouping as functionName, so a given byte yields a name and a descriptor
        // for the same routine. Each descriptor lists scope, settings, a Function1 callback, a
        // String key, a Compose State and a trailing Function1, with a void return.
        switch (b) {
            case 4:
            case 5:
                return "ConnectionSettingsGroup$updateNetwork(Lkotlinx/coroutines/CoroutineScope;Lio/screenstream/mjpeg/settings/MjpegSettings;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Landroidx/compose/runtime/State;Lkotlin/jvm/functions/Function1;)V";

            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return "ImageSettingsGroup$updateImage(Lkotlinx/coroutines/CoroutineScope;Lio/screenstream/mjpeg/settings/MjpegSettings;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Landroidx/compose/runtime/State;Lkotlin/jvm/functions/Function1;)V";
        }

        return "AccessSettingsGroup$updateAccess(Lkotlinx/coroutines/CoroutineScope;Lio/screenstream/mjpeg/settings/MjpegSettings;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Landroidx/compose/runtime/State;Lkotlin/jvm/functions/Function1;)V";
    }

    /**
     * Casts the argument to Function1 and hands it, with the captured values, to the routine for
     * this variant, returning Unit on every path. An argument that is not a Function1 fails with
     * ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(final Object obj) {
        // Variants 0 to 3 go to updateAccess, 4 and 5 launch a network update, and 6 through 13
        // plus the default go to updateImage. Any byte outside 0 to 13, for example 14 or -1,
        // therefore updates image settings.
        switch (variant) {
            case 0: {
                final Function1 p0 = (Function1) obj;
                // Calling getClass on a null argument throws NullPointerException, so a null
                // function never reaches the update routine.
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                // The invoked function becomes the last parameter of updateAccess, after the
                // captured scope, settings, callback, key and State. Reading the fields into
                // locals first does not change the values passed.
                AccessUpdateLauncher.updateAccess(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 1: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                AccessUpdateLauncher.updateAccess(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 2: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                AccessUpdateLauncher.updateAccess(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 3: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                AccessUpdateLauncher.updateAccess(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 4: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                // The network variants launch a coroutine directly instead of going through a
                // launcher. UNDISPATCHED runs the block in the caller's thread up to its first
                // suspension point, in the scope's own context.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new NetworkUpdateBlock(this.settings, this.onUpdate, this.key, p0, this.state, null, (byte) 1));
                // launch returns a Job that is discarded here, so invoke returns Unit as soon as
                // the block first suspends or finishes, without waiting for the update to
                // complete.
                return Unit.INSTANCE;
            }
            case 5: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                // Identical to variant 4, including the byte 1 passed to NetworkUpdateBlock. The
                // block takes the invoked function before the State, unlike the launcher routines,
                // which take the State first.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new NetworkUpdateBlock(this.settings, this.onUpdate, this.key, p0, this.state, null, (byte) 1));
                return Unit.INSTANCE;
            }
            case 6: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                // Same forwarding as the access variants, but into updateImage. Variants 6 through
                // 13 and the default differ only in their byte, not in what they do here.
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 7: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 8: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 9: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 10: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 11: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 12: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            case 13: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
            default: {
                final Function1 p0 = (Function1) obj;
                p0.getClass();
                final String key = this.key;
                final State state = this.state;
                final Function1 onUpdate = this.onUpdate;
                ImageUpdateLauncher.updateImage(this.scope, this.settings, onUpdate, key, state, p0);
                return Unit.INSTANCE;
            }
        }
    }
}
