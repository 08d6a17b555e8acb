/*
 * Abstract base for ho0 types that hold one value, fixed at construction. Creating, applying,
 * reading, updating, releasing and closing are all left to subclasses.
 */
package unnamed;

public abstract class ValueHolder2 implements ho0 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    public abstract Object apply(om0 continuation, Object obj);

    public abstract Object create(om0 continuation);

    public abstract Object get();

    public abstract void release(Object obj);

    public abstract void close();

    public abstract Object update(Object obj, LambdaWithArity lambdaWithArity);
}
