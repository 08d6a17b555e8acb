/*
 * Base for suspend lambdas that stores a fixed arity, with the int narrowed to a byte. toString
 * renders through the reflection factory only when there is no completion.
 */
package unnamed;

public abstract class LambdaWithArity extends pm0 implements FunctionWithArity {
    private final byte arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            return Reflections.factory.renderLambda(this);
        }
        return super.toString();
    }

    public LambdaWithArity(int arity, om0 completion) {
        super(completion);
        this.arity = (byte) arity;
    }
}
