/*
 * Function over a WriteScope that performs two writes in order. The first uses firstTarget,
 * firstOffset and firstLength. The second uses secondTarget and secondOffset with resultRange's
 * length.
 */
package unnamed;

public final class WriteFunction implements UnaryFunction {

     public final WriteTarget firstTarget;

     public final int firstOffset;

     public final int firstLength;

     public final WriteTarget secondTarget;

     public final int secondOffset;

     public final ValueRange resultRange;

     public WriteFunction(WriteTarget firstTarget, int firstOffset, int firstLength, WriteTarget secondTarget, int secondOffset, ValueRange resultRange) {
        this.firstTarget = firstTarget;
        this.firstOffset = firstOffset;
        this.firstLength = firstLength;
        this.secondTarget = secondTarget;
        this.secondOffset = secondOffset;
        this.resultRange = resultRange;
     }

     @Override
     public final Object invoke(Object value) {
        WriteScope scope = (WriteScope) value;

       WriteScope.write(scope, this.firstTarget, firstOffset, firstLength);
       // The second length is read from resultRange on each call. A range of length 4 makes the
       // second write span 4 from secondOffset.
       int length = resultRange.length;
       WriteScope.write(scope, secondTarget, this.secondOffset, length);
        // Returns the shared unit value after both writes.
        return UnitValue.INSTANCE;
     }
  }
