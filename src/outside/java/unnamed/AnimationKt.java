/*
 * Animates a Dp or float target inside a composition. It remembers, across recompositions, a state
 * holder, an AnimationRunner, an event channel and a loop. animateDp and animateFloat adapt their
 * arguments and pass them to animateValue. animateValue hands each target to a side effect through
 * a remembered SendTask and gives a launched effect the remembered AnimationLoop built over the
 * channel and runner. The remembered slots are read in a fixed order, so that order must stay the
 * same on every composition. The result is the runner's own state unless the remembered holder
 * holds a value.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationKt {
    /**
     * Shared default spec. animateFloat detects it by identity, not equality, and swaps in a
     * remembered spring with a 0.01 threshold.
     */
    public static final SpringConfig defaultAnimationSpec = SpecBuilders.spring(0.0f, 0.0f, null, 7);

    static {
        Map entries = Registry.ENTRIES;
        SpecBuilders.spring(0.0f, 0.0f, new DpValue(0.4f), 3);
    }

    public static final ReadableState animateDp(float f, SpringConfig spec, Composer composer, int i) {
        DpValue target = new DpValue(f);
        ValueConverter converter = Support.dpConverter;
        int i2 = i << 6;
        // The caller's flag bits are shifted and masked into the layout animateValue reads. The
        // final 8 sets the bit that makes animateValue ignore the null threshold argument.
        return animateValue(target, converter, spec, null, "DpAnimation", composer, (i & 14) | ((i << 3) & 896) | (57344 & i2) | (458752 & i2), 8);
    }

    public static final ReadableState animateFloat(float f, AnimSpec spec, String str, Composer composer, int i, int i2) {
        // When bit 8 of i2 is set, the label is treated as defaulted and the given string is
        // replaced.
        String label = (i2 & 8) != 0 ? "FloatAnimation" : str;
        if (spec == defaultAnimationSpec) {
            // Each branch uses its own group key, so the remembered spring lives in its slot only
            // on the default-spec path.
            composer.startGroup(1144115775);
            boolean changed = composer.changedFloat(0.01f);
            Object remembered = composer.rememberedValue();
            // The spring is rebuilt when the tolerance is reported changed or when the slot is
            // still empty on first composition.
            if (changed || remembered == ModeHelper.EMPTY) {
                remembered = SpecBuilders.spring(0.0f, 0.0f, Float.valueOf(0.01f), 3);
                composer.updateRememberedValue(remembered);
            }
            spec = (SpringConfig) remembered;
            composer.endGroup(false);
        } else {
            composer.startGroup(1144225701);
            composer.endGroup(false);
        }
        return animateValue(f, Support.floatConverter, spec, null, label, composer, (i << 3) & 57344, 0);
    }

    public static final ReadableState animateValue(Object obj, ValueConverter converter, AnimSpec spec, Float f, String str, Composer composer, int i, int i2) {
        // When bit 8 of i2 is set, the threshold argument is ignored and treated as null.
        Float threshold = (i2 & 8) != 0 ? null : f;
        Object remembered = composer.rememberedValue();
        Object empty = ModeHelper.EMPTY;
        if (remembered == empty) {
            remembered = StateFactory.createState(null);
            composer.updateRememberedValue(remembered);
        }
        ComposeState composeState = (ComposeState) remembered;
        Object rememberedRunner = composer.rememberedValue();
        if (rememberedRunner == empty) {
            rememberedRunner = new AnimationRunner(obj, converter, threshold);
            composer.updateRememberedValue(rememberedRunner);
        }
        AnimationRunner runner = (AnimationRunner) rememberedRunner;
        ComposeState listenerState = StateFactory.rememberUpdated(null, composer);
        // A SpringConfig whose threshold differs from the requested one is replaced by a copy with
        // the same damping and stiffness, so the explicit threshold wins.
        if (threshold != null && (spec instanceof SpringConfig) && !Support.areEqual(((SpringConfig) spec).threshold, threshold)) {
            SpringConfig springConfig = (SpringConfig) spec;
            float damping = springConfig.damping;
            spec = new SpringConfig(damping, springConfig.stiffness, threshold);
        }
        ComposeState specState = StateFactory.rememberUpdated(spec, composer);
        Object rememberedChannel = composer.rememberedValue();
        if (rememberedChannel == empty) {
            rememberedChannel = SpecBuilders.channel(-1, null, null, 6);
            composer.updateRememberedValue(rememberedChannel);
        }
        EventChannel channel = (EventChannel) rememberedChannel;
        // Every changed check has to run, so the non-short-circuit operator is used
        boolean targetChanged = composer.changedInstance(channel) | ((((i & 14) ^ 6) > 4 && composer.changedInstance(obj)) || (i & 6) == 4);
        // Example: when (i & 14) is 4, (4 ^ 6) is 2, so obj is not compared, yet (i & 6) == 4
        // still marks the target as changed.
        Object sendTask = composer.rememberedValue();
        // A new SendTask is remembered whenever the target or the channel changes, so the side
        // effect always gets a task bound to the latest channel and target.
        if (targetChanged || sendTask == empty) {
            sendTask = new SendTask(channel, obj, (byte) 3);
            composer.updateRememberedValue(sendTask);
        }
        MathUtil.sideEffect(composer, (ParamState) sendTask);
        boolean inputsChanged = composer.changedInstance(channel) | composer.changedInstance(runner) | composer.changed(specState) | composer.changed(listenerState);
        Object loop = composer.rememberedValue();
        // The loop is rebuilt when the channel, runner, spec state or listener state changes. It
        // is then handed to launchedEffect together with the channel.
        if (inputsChanged || loop == empty) {
            AnimationLoop animationLoop = new AnimationLoop(channel, runner, specState, listenerState, null);
            composer.updateRememberedValue(animationLoop);
            loop = animationLoop;
        }
        MathUtil.launchedEffect((BinaryFunction) loop, composer, channel);
        ReadableState state = (ReadableState) composeState.getValue();
        // Falls back to the runner's state while the remembered holder is still null.
        return state == null ? runner.state : state;
    }
}
