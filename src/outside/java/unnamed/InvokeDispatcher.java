/*
 * Single ActionHandler class whose kind byte, fixed at construction, picks what invoke does. Each
 * case casts the argument to the type it expects, so a non-null argument of another type throws
 * ClassCastException. Several kinds only return Unit; others read composition locals, adjust
 * semantics or nodes, or build values. Kind 20 is the largest: it fills an encoding plugin's
 * configuration with default encoders and conditions and registers two hook handlers, creating a
 * kind 21 instance along the way. Any other kind value, such as 28, reaches the default branch,
 * which expects a Throwable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import info.garbetia.screenstream.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Runs one of several small functions, selected by kind.
public final class InvokeDispatcher implements ActionHandler {
    /**
     * Set by the creator; a value outside the case labels below makes invoke treat the argument as
     * a Throwable.
     */
    public final byte kind;

    public InvokeDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                KotlinClass t = (KotlinClass) argument;

                // Returns the class name that ClassNames resolves for the given Kotlin class.
                return ClassNames.getClassName(t);
            }
            case 1: {
                DisposableEntry subComposition = (DisposableEntry) argument;

                subComposition.dispose();
                return Unit.INSTANCE;
            }
            case 2:
            case 3:
            // These three kinds accept a VisibilityAction and ignore it.
            case 25: {
                VisibilityAction visibilityAction = (VisibilityAction) argument;

                return Unit.INSTANCE;
            }
            case 4: {
                LocalConsumer resources = (LocalConsumer) argument;

                LocalKey contextKey = AndroidLocals.context;
                resources.getClass();
                // Chooses the TV layout when the device reports the leanback system feature and
                // the touch layout otherwise; the Context comes from the current composition
                // local.
                if (!((Context) LocalReads.currentValueOf(resources, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    LayoutMode.COMPANION.getClass();
                    return TouchLayoutMode.DEFAULT;
                } else {
                    return TvLayoutMode.DEFAULT;
                }
            }
            case 5: {
                SemanticsReceiver listener = (SemanticsReceiver) argument;

                // Kinds 5 and 10 differ only in the mode they pass, 0 or 1.
                SemanticsActions.setMode(listener, 0);
                return Unit.INSTANCE;
            }
            case 6: {
                CharSequence charSequence = (CharSequence) argument;

                charSequence.getClass();
                return charSequence.toString();
            }
            case 7: {
                TextHolder wrapper = (TextHolder) argument;

                wrapper.getClass();
                return wrapper.text.length();
            }
            case 8: {
                SemanticsReceiver task = (SemanticsReceiver) argument;

                return Unit.INSTANCE;
            }
            case 9: {
                TraversableNode traversable = (TraversableNode) argument;

                traversable.getClass();
                // Kind 9 requires a TargetNode: it clears the node's active flag, invalidates the
                // node's owner and returns false.
                TargetNode transientNode = (TargetNode) traversable;
                transientNode.active = false;
                NodeOwners.requireOwner(transientNode).invalidate();
                return Boolean.FALSE;
            }
            case 10: {
                SemanticsReceiver task = (SemanticsReceiver) argument;

                SemanticsActions.setMode(task, 1);
                return Unit.INSTANCE;
            }
            case 11: {
                FlagHolder holder = (FlagHolder) argument;

                // Sets the holder's flag to true; calling it again has no further effect.
                holder.value = true;
                return Unit.INSTANCE;
            }
            case 12: {
                UiEvent controller = (UiEvent) argument;

                controller.getClass();
                return Unit.INSTANCE;
            }
            case 13: {
                SemanticsReceiver task = (SemanticsReceiver) argument;

                task.getClass();
                SemanticsActions.mark(task);
                return Unit.INSTANCE;
            }
            case 14: {
                SemanticsReceiver task = (SemanticsReceiver) argument;

                task.getClass();
                return Unit.INSTANCE;
            }
            case 15: {
                SemanticsReceiver task = (SemanticsReceiver) argument;

                task.getClass();
                SemanticsActions.mark(task);
                return Unit.INSTANCE;
            }
            case 16: {
                Long number = (Long) argument;

                number.getClass();
                return Unit.INSTANCE;
            }
            case 17: {
                ApplierNode subcomposition = (ApplierNode) argument;

                ReusableNode updatable = null;
                // Only reusable nodes carry the deactivated flag; any other node passes without a
                // check.
                if (subcomposition instanceof ReusableNode) {
                    updatable = (ReusableNode) subcomposition;
                }
                if (updatable != null && updatable.deactivated) {
                    ComposeErrors.error("Apply is called on deactivated node " + subcomposition);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ModifierElement modifier = (ModifierElement) argument;

                // True for every modifier element except LocalModifierElement instances.
                return !(modifier instanceof LocalModifierElement);
            }
            case 19: {
                LocalConsumer resources = (LocalConsumer) argument;

                LocalKey viewKey = ViewLocals.viewHolder;
                resources.getClass();
                View index = ((ViewHolder) LocalReads.currentValueOf(resources, viewKey)).view;
                Object layoutRoot = null;
                // Walks up from the held view through View parents and returns the first non-null
                // navigation event dispatcher owner tag. It returns null once a parent is not a
                // View, such as at the view root.
                while (index != null) {
                    Object viewTreeParent = index.getTag(R.id.view_tree_navigation_event_dispatcher_owner);
                    if (viewTreeParent != null) {
                        layoutRoot = viewTreeParent;
                        break;
                    }
                    ViewParent parent = ViewUtils.parentOf(index);
                    if (parent instanceof View) {
                        index = (View) parent;
                    } else {
                        index = null;
                    }
                }
                return layoutRoot;
            }
            case 20: {
                PluginBuilder pluginBuilder = (PluginBuilder) argument;

                pluginBuilder.getClass();
                ArrayList candidates = pluginBuilder.hookHandlers;
                EncodingConfig config = (EncodingConfig) pluginBuilder.pluginConfig;
                HashMap encoders = config.encoders;
                HashMap registered = config.encoders;
                // Defaults are installed only when no encoder is configured: gzip, then deflate
                // with a no-op configuration block, then identity. encoders and registered refer
                // to the same map.
                if (encoders.isEmpty()) {
                    GzipEncoder gzip = GzipEncoder.INSTANCE;
                    gzip.getClass();
                    if (registered.containsKey(gzip.getName())) {
                        // A name that is already present is reported through ErrorHelpers.failWith
                        // with the encoder's name.
                        ErrorHelpers.failWith(gzip.getName(), " is already registered", "Encoder ");
                        return null;
                    }
                    registered.put(gzip.getName(), new EncoderConfig(gzip));
                    InvokeDispatcher noOp = new InvokeDispatcher((byte) 21);
                    DeflateEncoder deflate = EncoderInstances.DEFLATE;
                    // The deflate config passes through this handler before it is stored, so any
                    // setup the handler applies happens before registration.
                    ActionHandler action = new ActionAdapter(noOp, (byte) 13);
                    deflate.getClass();
                    HashMap encoderMap = config.encoders;
                    if (!encoderMap.containsKey(deflate.getName())) {
                        String name = deflate.getName();
                        EncoderConfig deflateConfig = new EncoderConfig(deflate);
                        action.invoke(deflateConfig);
                        encoderMap.put(name, deflateConfig);
                    } else {
                        ErrorHelpers.failWith(deflate.getName(), " is already registered", "Encoder ");
                    }
                    IdentityEncoder identity = IdentityEncoder.INSTANCE;
                    if (registered.containsKey("identity")) {
                        Preconditions.fail(Strings.concat("Encoder ", "identity", " is already registered"));
                        return null;
                    }
                    registered.put("identity", new EncoderConfig(identity));
                }
                Collection conditions = config.conditions;
                // Rebuilt into a LinkedHashMap following the iteration order of the registered
                // HashMap, which is not insertion order.
                LinkedHashMap typedEncoderMap = new LinkedHashMap<>(Maps.mapCapacity(registered.size()));
                for (Map.Entry entry : (Set<Map.Entry>) registered.entrySet()) {
                    Object key = entry.getKey();
                    EncoderConfig encoderConfig = (EncoderConfig) entry.getValue();
                    // An encoder gets default conditions only when neither the global list nor its
                    // own list has any. The first is built from the listed media types (any video,
                    // JPEG, PNG, any audio, any multipart, event stream); the second is one more
                    // fixed condition.
                    if (conditions.isEmpty() && encoderConfig.conditions.isEmpty()) {
                        MediaType[] components = {VideoTypes.ANY, ImageTypes.JPEG, ImageTypes.PNG, AudioTypes.ANY, MultipartTypes.ANY, TextTypes.EVENT_STREAM};
                        CapturingLambda excludedTypes = new CapturingLambda(components, (byte) 9);
                        encoderConfig.conditionList().add(excludedTypes);
                        SimpleLambda defaultCondition = new SimpleLambda((byte) 29);
                        encoderConfig.conditionList().add(defaultCondition);
                    }
                    // Each encoder is turned into settings holding its encoder, a list of its
                    // conditions and its priority.
                    typedEncoderMap.put(key, new EncoderSettings(encoderConfig.encoder, CollectionUtils.toList(encoderConfig.conditions), encoderConfig.priority));
                }
                List componentEntries = CollectionUtils.toList(conditions);
                EncodingRegistry typedEncoders = new EncodingRegistry(typedEncoderMap, componentEntries);
                EncodingOptions rootEncoder = config.options;
                // Two handlers share the same options and registry. A DecodingHandler goes on the
                // call hook and an EncodingHandler on the response hook, appended to the builder's
                // hook handlers in that order.
                PluginComponent callHook = PluginComponent.CALL_HOOK;
                DecodingHandler target = new DecodingHandler(rootEncoder, typedEncoders, null);
                candidates.add(new ProcessorPair(callHook, target));
                PluginComponent responseHook = PluginComponent.RESPONSE_HOOK;
                EncodingHandler inlineSelector = new EncodingHandler(rootEncoder, typedEncoders, null, (byte) 0);
                candidates.add(new ProcessorPair(responseHook, inlineSelector));
                return Unit.INSTANCE;
            }
            case 21: {
                EncoderConfig builder = (EncoderConfig) argument;

                builder.getClass();
                return Unit.INSTANCE;
            }
            case 22: {
                ValuePair pair = (ValuePair) argument;

                pair.getClass();
                // Length of the pair's first element, which must be a String.
                return ((String) pair.first).length();
            }
            case 23: {
                RegexMatch request = (RegexMatch) argument;

                RegexMatch httpRequest = request;
                httpRequest.getClass();
                MatchGroups request0 = httpRequest.groups;
                // Groups 2 and 4 of the match become the pair's two values. A group that did not
                // take part gives an empty string, so a match without group 4 yields (group 2,
                // "").
                MatchedGroup header = request0.get(2);
                String authority = header != null ? header.value : "";
                MatchedGroup header0 = request0.get(4);
                String path = header0 != null ? header0.value : "";
                return new ValuePair(authority, path);
            }
            case 24: {
                ValuePair pair = (ValuePair) argument;

                pair.getClass();
                // True unless the first element starts with a dollar sign.
                return !StringUtils.startsWith((String) pair.first, "$", false);
            }
            case 26: {
                ContextItem chunk = (ContextItem) argument;

                // Returns the item itself when it is a ScopedContextItem, otherwise null.
                return chunk instanceof ScopedContextItem ? chunk : null;
            }
            case 27: {
                SettingsState state = (SettingsState) argument;

                state.getClass();
                // Produces a state through SettingsState.copy with enabled inverted; the remaining
                // arguments are null or zero plus a fixed mask.
                return SettingsState.copy(state, null, !state.enabled, null, null, 0.0d, null, null, null, null, 0, null, null, 4093);
            }
            default: {
                Throwable error = (Throwable) argument;

                // The Throwable is ignored; the call only returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
