/*
 * Encodes a map as a list of two-element lists, using the handlers of the key and value bridges.
 * Kind 0 builds a per-entry bridge from a kind-1 copy of itself and visits entries in the map's
 * iteration order. Kind 1 turns one entry into a list of the encoded key and the encoded value.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEntryMapper implements Function2 {
    public final byte kind;
    public final SessionBridge keyBridge;
    public final SessionBridge valueBridge;

    public MapEntryMapper(SessionBridge keyBridge, SessionBridge valueBridge, byte kind) {
        this.kind = kind;
        this.keyBridge = keyBridge;
        this.valueBridge = valueBridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EncodingScope scope = (EncodingScope) obj;
        switch (this.kind) {
            case 0:
                // The entry bridge is rebuilt for each map encoded; its handler is this class with
                // kind 1.
                SessionBridge entryBridge = Bridges.of(new MapEntryMapper(this.keyBridge, this.valueBridge, (byte) 1), new EntryMapper(this.keyBridge, this.valueBridge, (byte) 1));
                ListBuilder listBuilder = ListFactory.builder();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj2).entrySet()) {
                    Object objInvoke = ((Function2) entryBridge.handler).invoke(scope, entry);
                    listBuilder.add(objInvoke);
                }
                return ListFactory.build(listBuilder);
            default:
                Map.Entry entry2 = (Map.Entry) obj2;
                // An entry a=1 becomes a two-element list: the key handler's result for a, then
                // the value handler's result for 1.
                return ListFactory.listOf(new Object[]{((Function2) this.keyBridge.handler).invoke(scope, entry2.getKey()), ((Function2) this.valueBridge.handler).invoke(scope, entry2.getValue())});
        }
    }
}
