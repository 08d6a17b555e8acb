/*
 * Evaluates one of eight transfer curves over a shared parameter set, chosen by the type byte.
 * Types 2 and 3 are power curves with a linear segment below e, and types 6 and 7 invert them.
 * Types 0, 1, 4 and 5 delegate to TransferCurves.
 */
package unnamed;

public final class ParametricCurve implements TransferFunction {
    public final byte type;
    public final TransferParams params;

    public ParametricCurve(TransferParams params, byte type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final double evaluate(double d) {
        switch (this.type) {
            case 0:
                return TransferCurves.applyPrimary(this.params, d);
            case 1:
                return TransferCurves.applySecondary(this.params, d);
            case 2:
                // Example with a=2, b=1, c=0, d=0.5 and e=0.1: input 0.5 is at least e, giving
                // (1·0.5+0)^2 = 0.25. Input 0.05 is below e, giving 0.5·0.05 = 0.025.
                return d >= this.params.e ? Math.pow((this.params.b * d) + this.params.c, this.params.a) : this.params.d * d;
            case 3:
                return d >= this.params.e ? Math.pow((this.params.b * d) + this.params.c, this.params.a) + this.params.f : (this.params.d * d) + this.params.g;
            case 4:
                return TransferCurves.invertPrimary(this.params, d);
            case 5:
                return TransferCurves.invertSecondary(this.params, d);
            case 6:
                // The threshold e·d is the forward cutoff carried into output space. With the
                // values above, 0.25 ≥ 0.05 gives (0.25^(1/2) − 0)/1 = 0.5, which undoes type 2.
                return d >= this.params.e * this.params.d ? (Math.pow(d, 1.0d / this.params.a) - this.params.c) / this.params.b : d / this.params.d;
            case 7:
            // Any type outside 0 to 6 also evaluates this inverse of type 3, which first removes
            // the offsets f and g.
            default:
                return d >= this.params.e * this.params.d ? (Math.pow(d - this.params.f, 1.0d / this.params.a) - this.params.c) / this.params.b : (d - this.params.g) / this.params.d;
        }
    }
}
