/*
 * Adapts a set of composable calls to the two-argument ep1 invoke, with a mode byte fixed at
 * construction choosing the call. Each instance stores two objects and a boolean. invoke casts the
 * two objects to the types its mode expects and passes them on with the composer taken from the
 * first argument. Most modes only check that the second argument is an Integer and pass fixed
 * ComposerUtils.changedFlags values instead; modes 4 and 5 use the given number.
 */
package unnamed;

import info.garbetia.screenstream.rtsp.settings.RtspSettings$Values$Mode;
import info.garbetia.screenstream.rtsp.ui.main.cards.ModeCardKt;
import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.ui.AppUpdateHostKt;
import info.garbetia.screenstream.ui.stream.StreamingMethodChooserKt;
import info.garbetia.screenstream.ui.theme.ThemeKt;

public final class ComposeLambdaAdapter implements ep1 {
   /**
    * Must match the types stored in first and second, or the casts in invoke throw
    * ClassCastException.
    */
   public final byte mode;
   public final boolean flag;
   public final Object first;
   public final Object second;


   /**
    * Any non-zero flag becomes true, e.g. 2 or -1.
    */
   public ComposeLambdaAdapter(Object first, Object second, int flag, byte mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.flag = flag != 0;
   }

   public ComposeLambdaAdapter(RtspSettings$Values$Mode first, ActionHandler second, boolean flag) {
      this.mode = (byte) 5;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }


   public ComposeLambdaAdapter(Palette first, boolean flag, ContentLambda second) {
      this.mode = (byte) 4;
      this.first = first;
      this.flag = flag;
      this.second = second;
   }

   public ComposeLambdaAdapter(Object first, boolean flag, EventHandler second, int changed, byte mode) {
      this.mode = mode;
      this.first = first;
      this.flag = flag;
      this.second = second;
   }
   public ComposeLambdaAdapter(boolean flag, Object first, Object second, int changed, byte mode) {
      this.mode = mode;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      bv5 result;
      switch(this.mode) {
      case 0:
         xq1 composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         AppUpdateHostKt.appUpdateHost(this.flag ? 1 : 0, (SimpleAction)this.first, (SimpleAction)this.second, composer);
         result = bv5.a;
         break;
      case 1:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         Widgets.optionRow(this.flag, (OptionModel)this.first, (ActionHandler)this.second, composer, ComposerUtils.changedFlags(1));
         result = bv5.a;
         break;
      case 2:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         ItemViews.item((ItemModel)this.first, this.flag, (ActionHandler)this.second, composer, ComposerUtils.changedFlags(1));
         result = bv5.a;
         break;
      case 3:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         Panels.panel(this.flag, (ViewState)this.first, (Operator)this.second, composer, ComposerUtils.changedFlags(1));
         result = bv5.a;
         break;
      case 4:
         composer = (xq1)composerValue;
         int changed = (Integer)changedValue;
         // Mode 4 is the only branch that tests the bits itself: (changed & 3) != 2 is false only
         // when bit 2 is set and bit 1 is clear, e.g. changed = 2, and with changed & 1 it decides
         // in composer.Q between drawing and composer.T.
         if (composer.Q(changed & 1, (changed & 3) != 2)) {
            composer.Z(-864297175);
            composer.q(false);
            Palette palette = (Palette)this.first;
            ShapeSpec shape = ShapeConstants.defaultShape;

            // A true flag picks palette.primary and a false one palette.alternate; the stored
            // content is wrapped in a ContentWrapper before it becomes the surface body.
            Surfaces.surface(UiFactory.styled(this.flag ? palette.primary : palette.alternate, shape), Widgets.lambdaOf(-893579015, new ContentWrapper((ContentLambda)this.second, (byte)9), composer), composer, 56);
            composer.Z(-863079991);
            composer.q(false);
         } else {
            composer.T();
         }

         result = bv5.a;
         break;
      case 5:
         RtspSettings$Values$Mode selectedMode = (RtspSettings$Values$Mode)this.first;
         ActionHandler onSelect = (ActionHandler)this.second;
         boolean cardFlag = this.flag;
         xq1 cardComposer = (xq1)composerValue;
         // Unlike the other branches, the raw changed value goes straight to modeCard instead of a
         // fixed changedFlags value.
         ModeCardKt.modeCard(selectedMode, onSelect, cardFlag, cardComposer, (Integer)changedValue);
         result = bv5.a;
         break;
      case 6:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         ((SectionScope)this.first).content(ComposerUtils.changedFlags(3073), (ContentLambda)this.second, composer, this.flag);
         result = bv5.a;
         break;
      case 7:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         TextRows.labelRow((String)this.first, this.flag, (ActionHandler)this.second, composer, ComposerUtils.changedFlags(1));
         result = bv5.a;
         break;
      case 8:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         SettingsGroupsKt.itemRow((RowModel)this.first, this.flag, (ActionHandler)this.second, composer, ComposerUtils.changedFlags(1));
         result = bv5.a;
         break;
      case 9:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         // The argument order differs here: the composer comes before the strings, and second must
         // be a String array.
         StreamingMethodChooserKt.methodOption(this.flag ? 1 : 0, composer, (String)this.first, (String[])this.second);
         result = bv5.a;
         break;
      case 10:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         Panels.section(this.flag, (ListModel)this.first, (FieldModel)this.second, composer, ComposerUtils.changedFlags(7));
         result = bv5.a;
         break;
      // Any mode not listed, including 11 or a negative byte, reaches this theme call.
      default:
         composer = (xq1)composerValue;
         ((Integer)changedValue).getClass();
         ThemeKt.ScreenStreamTheme(this.flag, (AppSettings)this.first, (ContentLambda)this.second, composer, ComposerUtils.changedFlags(385));
         result = bv5.a;
      }

      return result;
   }
}
