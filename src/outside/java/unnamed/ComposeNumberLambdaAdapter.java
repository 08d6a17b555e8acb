/*
 * Adapts three composable calls to the two-argument ep1 invoke, with each constructor fixing the
 * mode that picks the call. Each instance stores three objects plus a flag byte that invoke
 * forwards. The changed argument is only checked to be a non-null Integer.
 */
package unnamed;

import java.text.NumberFormat;

public final class ComposeNumberLambdaAdapter implements ep1 {
   /**
    * Stored as a byte, so ints above 127 wrap, e.g. 200 becomes -56, and widening back keeps the
    * sign.
    */
   public final byte flags;
   public final byte mode;
   public final Object first;
   public final Object second;
   public final Object third;


   public ComposeNumberLambdaAdapter(Modifier2 first, ItemConfig second, ActionHandler third, int i, int flags) {
      this.mode = (byte)0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = (byte)flags;
   }

   public ComposeNumberLambdaAdapter(StyleModel second, Modifier2 first, ContentLambda third, int flags) {
      this.mode = (byte)1;
      this.second = second;
      this.first = first;
      this.third = third;
      this.flags = (byte)flags;
   }

   public ComposeNumberLambdaAdapter(NumberModel first, Double second, NumberFormat third, int flags) {
      this.mode = (byte)2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = (byte) flags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Object result;
      switch(this.mode) {
      case 0:
         xq1 composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         // Mode 0 passes flags apart from the changed value; the other modes merge them as flags |
         // 1.
         ConfigViews.configItem((Modifier2)this.first, (ItemConfig)this.second, (ActionHandler)this.third, composer, ComposerUtils.changedFlags(1), (int)this.flags);
         result = bv5.a;
         break;
      case 1:
         Object modifier = this.first;
         Object style = this.second;
         Object content = this.third;
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         // flags | 1 sets the lowest bit, e.g. flags 6 gives changedFlags(7).
         StyledViews.styled((StyleModel)style, (Modifier2)modifier, (ContentLambda)content, composer, ComposerUtils.changedFlags(flags|1));
         result = bv5.a;
         break;
      default:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         Surfaces.numberText((NumberModel)this.first, (Double)this.second, (NumberFormat)this.third, composer, ComposerUtils.changedFlags(flags|1));
         result = bv5.a;
      }

      return result;
   }
}
