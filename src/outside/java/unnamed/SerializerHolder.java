/*
 * Supplies the shared HolderSerializer singleton through serializer().
 */
package unnamed;

final public class SerializerHolder {

    public final ValueSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
