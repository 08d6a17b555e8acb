/*
 * One function object whose behaviour is chosen by a byte tag fixed at construction, which invoke
 * switches on. Tags 0 to 5 test a Character for a hyphen, T or t, a colon or a digit, and fall out
 * of the switch to return that Boolean. The other tags return directly, covering dependency-module
 * registrations, ByteRecord accessors and hex formatting, JSON element descriptors, flag flips on
 * state copies, message publishing, list-to-pair conversion, finding an Activity from a
 * composition context, and a default branch that updates an input node's owner. Tag 9 builds a
 * nested instance with tag 12 to render each byte.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.List;

public final class TaggedFunction implements ActionHandler {
    public final byte tag;

    /**
     * Ignores both arguments and always sets tag 19, so invoke takes the PlacementReceiver branch.
     */
    public TaggedFunction(int index, ConstructorMarker marker) {
        tag = 19;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of the wrong type for the tag fails with ClassCastException, and a null
        // Character fails when it is unboxed.
        byte tag = this.tag;
        Object found = null;
        boolean matches = false;
        UnitValue unit = UnitValue.INSTANCE;
        switch (tag) {
            // Tags 0 and 1 both match only a hyphen, and tags 3 and 4 only a colon. A mismatch
            // leaves matches false.
            case 0:
                if (((Character) o).charValue() == '-') {
                    matches = true;
                }
                break;
            case 1:
                if (((Character) o).charValue() == '-') {
                    matches = true;
                }
                break;
            // Accepts T in either case and rejects every other character.
            case 2:
                {
                    char charValue = (Character) o;
                    if (charValue != 'T' && charValue != 't') {
                        break;
                    }
                    matches = true;
                    break;
                }
            case 3:
                if (((Character) o).charValue() == ':') {
                    matches = true;
                }
                break;
            case 4:
                if (((Character) o).charValue() == ':') {
                    matches = true;
                }
                break;
            case 5:
                {
                    // decimal digit check
                    char charValue = (Character) o;
                    if ('0' <= charValue && charValue < ':') {
                        matches = true;
                    }
                    break;
                }
            // Registers CoreComponent as a single also bound as CoreComponentApi, and
            // ModuleManager as a single bound both to ModuleManagerApi and to its own class.
            // StartupComponent is registered as a single with the last flag set to true, unlike
            // the others. Each DefinitionFactory tag chooses which instance that factory builds.
            case 6:
                {
                    ModuleBuilder module = (ModuleBuilder) o;
                    module.getClass();
                    ClassResolver resolver = ClassResolvers.DEFAULT;
                    Definitions.bind(Definitions.single(module, resolver.resolve(CoreComponent.class), new DefinitionFactory((byte) 20), false), resolver.resolve(CoreComponentApi.class));
                    DefinitionHandle manager = Definitions.single(module, resolver.resolve(ModuleManager.class), new DefinitionFactory((byte) 21), false);
                    Definitions.bind(manager, resolver.resolve(ModuleManagerApi.class));
                    Definitions.bind(manager, resolver.resolve(ModuleManager.class));
                    Definitions.single(module, resolver.resolve(StartupComponent.class), new DefinitionFactory((byte) 22), true);
                    return unit;
                }
            // Registers MjpegMethod as a single exposed as Stream. MjpegComponent, MjpegStore and
            // MjpegHelper are registered as factories, the last two bound to their Api types.
            // SettingsHolder is registered as a single.
            case 7:
                {
                    ModuleBuilder module = (ModuleBuilder) o;
                    module.getClass();
                    ClassResolver resolver = ClassResolvers.DEFAULT;
                    Definitions.bind(Definitions.single(module, resolver.resolve(MjpegMethod.class), new DefinitionFactory((byte) 23), false), resolver.resolve(Stream.class));
                    Definitions.factory(module, resolver.resolve(MjpegComponent.class), new DefinitionFactory((byte) 24));
                    Definitions.bind(Definitions.factory(module, resolver.resolve(MjpegStore.class), new DefinitionFactory((byte) 25)), resolver.resolve(MjpegStoreApi.class));
                    Definitions.bind(Definitions.factory(module, resolver.resolve(MjpegHelper.class), new DefinitionFactory((byte) 26)), resolver.resolve(MjpegHelperApi.class));
                    Definitions.single(module, resolver.resolve(SettingsHolder.class), new DefinitionFactory((byte) 27), false);
                    return unit;
                }
            // Returns the byte count, boxed as an Integer.
            case 8:
                {
                    ByteRecord record = (ByteRecord) o;
                    record.getClass();
                    return record.bytes.size();
                }
            // Joins each byte, rendered by tag 12, with no separator, so bytes 10 and -1 give
            // 0aff.
            case 9:
                {
                    ByteRecord record = (ByteRecord) o;
                    record.getClass();
                    return CollectionsUtil.joinToString(record.bytes, "", null, null, new TaggedFunction((byte) 12), 30);
                }
            // A missing code reads as 0.
            case 10:
                {
                    ByteRecord record = (ByteRecord) o;
                    record.getClass();
                    Integer code = record.code;
                    return code == null ? Integer.valueOf(0) : code;
                }
            // A missing text reads as an empty string.
            case 11:
                {
                    ByteRecord record = (ByteRecord) o;
                    record.getClass();
                    String text = record.text;
                    return text == null ? "" : text;
                }
            // Masking with 0xff turns -1 into 255 before formatting, so the result is ff rather
            // than a sign-extended value.
            case 12:
                // unsigned byte as two hex digits
                return String.format("%02x",
                        Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) o).byteValue() & 0xff)}, 1));
            // Adds five named elements in order: JsonPrimitive, JsonNull, JsonLiteral, JsonObject
            // and JsonArray. Each one gets a DeferredDescriptor wrapping its supplier rather than
            // a built descriptor.
            case 13:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) o;
                    builder.getClass();
                    DescriptorSupplier primitiveSupplier = new DescriptorSupplier((byte) 29);
                    DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(primitiveSupplier));
                    JsonDescriptorSupplier nullSupplier = new JsonDescriptorSupplier((byte) 0);
                    DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(nullSupplier));
                    JsonDescriptorSupplier literalSupplier = new JsonDescriptorSupplier((byte) 1);
                    DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(literalSupplier));
                    JsonDescriptorSupplier objectSupplier = new JsonDescriptorSupplier((byte) 2);
                    DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(objectSupplier));
                    JsonDescriptorSupplier arraySupplier = new JsonDescriptorSupplier((byte) 3);
                    DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(arraySupplier));
                    return unit;
                }
            // Mutates the given settings in place, turning enabled on and strict off.
            case 14:
                {
                    JsonSettings settings = (JsonSettings) o;
                    settings.getClass();
                    settings.enabled = true;
                    settings.strict = false;
                    return unit;
                }
            // Passes the inverted checked flag to ToggleState.copy, with the other arguments
            // fixed, and returns the result.
            case 15:
                {
                    ToggleState state = (ToggleState) o;
                    state.getClass();
                    return ToggleState.copy(state, !state.checked, false, 0, null, false, 30);
                }
            // A null string publishes Message.NONE instead of wrapping the string.
            case 16:
                {
                    String s = (String) o;
                    if (s != null) {
                        MessageBus.publish(Message.of(s));
                    } else {
                        MessageBus.publish(Message.NONE);
                    }
                    return unit;
                }
            // Tags 17 and 20, like 19, 22, 23, 24 and 27, only cast the argument and return the
            // unit value; the cast is their only check.
            case 17:
            case 20:
                {
                    LayoutReceiver receiver = (LayoutReceiver) o;
                    return unit;
                }
            // Reads the first two elements as Numbers and truncates them, so [3L, 4.9] gives
            // IntPair(3, 4). A list with fewer than two elements throws IndexOutOfBoundsException.
            case 18:
                {
                    List list = (List) o;
                    return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
            case 19:
                {
                    PlacementReceiver receiver = (PlacementReceiver) o;
                    return unit;
                }
            // Takes the first two elements as int arrays; the casts are the only check.
            case 21:
                {
                    List list = (List) o;
                    return new IntArrayPair((int[]) list.get(0), (int[]) list.get(1));
                }
            case 22:
                {
                    SemanticsReceiver receiver = (SemanticsReceiver) o;
                    return unit;
                }
            case 23:
                {
                    List list = (List) o;
                    return unit;
                }
            case 24:
                {
                    KeyReceiver receiver = (KeyReceiver) o;
                    return unit;
                }
            // Inverts only the expanded flag through PanelState.copy, with the other arguments
            // fixed.
            case 25:
                {
                    PanelState panel = (PanelState) o;
                    panel.getClass();
                    return PanelState.copy(panel, false, null, null, false, !panel.expanded, 0, 47);
                }
            // Looks up the list-detail scaffold role in the entry's extras. A missing value, or
            // one of another type, yields null, because found is still null at this point.
            case 26:
                {
                    Object role = ((PaneEntry) o).extras.get("androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole");
                    ScaffoldRoleHolder holder;
                    if (role instanceof ScaffoldRoleHolder) {
                        holder = (ScaffoldRoleHolder) role;
                    } else {
                        holder = null;
                    }
                    return holder != null ? holder.value() : found;
                }
            case 27:
                {
                    StateReceiver receiver = (StateReceiver) o;
                    return unit;
                }
            // An Activity is itself a ContextWrapper, so it is caught on the first pass. A chain
            // with no Activity, or a context that is not a wrapper, returns null.
            case 28:
                {
                    LocalReader reader = (LocalReader) o;
                    LocalKey key = AndroidLocals.CONTEXT;
                    reader.getClass();
                    // unwrap context wrappers until an activity is found
                    for (Context context = (Context) ComposeSupport.read(reader, key); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                            .getBaseContext()) {
                        if (context instanceof Activity) {
                            found = context;
                            break;
                        }
                    }
                    return (Activity) found;
                }
            // Any tag outside 0 to 28 lands here. Nothing happens unless the node is attached and
            // its owner is not released. A pending element only resets the owner. A null handler
            // clears both caches and the callback, then resets the owner. Otherwise the caches are
            // cleared, the node is scheduled, and the handler becomes the callback after
            // scheduling.
            default:
                {
                    InputNode node = (InputNode) o;
                    if (node.isAttached()) {
                        OwnerNode owner = node.owner;
                        if (!owner.released) {
                            ActionHandler handler = node.element.handler();
                            if (node.element.pending() != null) {
                                owner.reset();
                            } else if (handler == null) {
                                owner.firstCache = null;
                                owner.secondCache = null;
                                owner.callback = null;
                                owner.reset();
                            } else {
                                owner.firstCache = null;
                                owner.secondCache = null;
                                owner.schedule(node, 9223372034707292159L, 0L);
                                owner.callback = handler;
                            }
                        }
                    }
                    return unit;
                }
        }
        // Only the character tags reach this line, returning their Boolean result.
        return matches;
    }

    /**
     * The tag picks the invoke branch; values above 28, or negative values, take the default
     * branch.
     */
    public TaggedFunction(byte tag) {
        this.tag = tag;
    }
}
