/*
 * The fields are shared across kinds. target is a NumberFormat, a bp1 or an ep1 depending on the
 * constructor used, and value and flag are read according to the kind.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * Invoker that runs one of three bodies chosen by kind, which is set by whichever constructor
 * built it. Kinds 0 and 1 are PortItemLambda, the HTTP-port row's lambdas: their lines moved there.
 */
public final class ParameterizedInvoker implements ep1 {

    public final byte kind;

    public final Object target;

    public final int value;

    public final boolean flag;

    public ParameterizedInvoker(NumberFormat target, int n, boolean z) {

        this.kind = 0;
        this.target = target;
        this.value = n;
        this.flag = z;
    }

    public ParameterizedInvoker(int n, boolean z, bp1 function, int i) {
        this.kind = 1;
        this.value = n;
        this.flag = z;
        this.target = function;
    }

    /**
     * Kinds 0 and 1 build a fresh PortItemLambda from the stored fields on every call and return
     * its result. Kind 2 passes flag, the ep1 target and the composer to ConditionalContent.show,
     * with value OR-ed with 1 and passed through changedFlags.
     */
    @Override
    public final Object invoke(Object a0, Object a1) {
        byte kind= this.kind;
        bv5 unit= bv5.a;
        int n= this.value;
        Object target=this.target;
        boolean flag=this.flag;
        switch (kind) {
            case 0 -> {
                return new PortItemLambda((NumberFormat) target, n, flag).invoke(a0, a1);
            }
            case 1 -> {
                return new PortItemLambda(n, flag, (bp1) target, 0).invoke(a0, a1);
            }
        }
        ep1 function = (ep1) target;
        xq1 composer=(xq1)a0;
        int i=(Integer)a1;
        ConditionalContent.show(flag, function, composer, ComposerUtils.changedFlags(n | 1));
        return unit;
    }

    /**
     * Kind 2: value holds the int flags that invoke later ORs with 1.
     */
    public ParameterizedInvoker(boolean z, ep1 function, int i) {
        this.kind = 2;
        this.flag = z;
        this.target = function;
        this.value = i;
    }
}
