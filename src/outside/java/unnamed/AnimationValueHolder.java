/*
 * Node holding current, start and target spring parameters; as a delegate, getValue hands back the
 * holder itself.
 */
package unnamed;

public final class AnimationValueHolder extends NodeBase implements ParentDataNode {

    public SpringParams currentValue;
    public SpringParams startValue;
    public SpringParams targetValue;

    @Override
    public final Object getValue(ScreenDensity thisRef, Object property) {
        return this;
    }
}
