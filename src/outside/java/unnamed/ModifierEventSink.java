/*
 * Modifier element that receives each SinkEvent through dispatch.
 */
package unnamed;

public interface ModifierEventSink extends ModifierElement {
    void dispatch(SinkEvent event);
}
