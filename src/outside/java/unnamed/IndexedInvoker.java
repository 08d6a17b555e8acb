/*
 * Two-argument composable function that themes content with the given colors, shapes and
 * typography. kind 0 calls applyTheme, and any other kind calls applyThemeVariant. The composer
 * comes from the first argument.
 */
package unnamed;

public final class IndexedInvoker implements BinaryFunction {
   public final byte kind;
   public final ThemeColors colors;
   public final ThemeShapes shapes;
   public final ThemeTypography typography;
   public final ComposableContent content;
   public final int changed;


   public IndexedInvoker(ThemeColors colors, ThemeShapes shapes, ThemeTypography typography, ComposableContent content, int changed, byte kind) {
      this.kind = kind;
      switch(kind){
         case 1:
            ThemeMarker marker = ThemeMarker.INSTANCE;
            break;
         default:
            break;
      }
      this.colors = colors;
      this.shapes = shapes;
      this.typography = typography;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArgument) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      int changed = this.changed;
      switch (kind) {
         case 0: {
            UiComposer uiComposer = (UiComposer) composer;
            // Bit 0 is forced on before ChangedFlags.update, so stored flags 6 become 7. The
            // variant branch below does the same.
            int flags = ChangedFlags.update(changed | 1);
            ThemeLayouts.applyTheme(colors, shapes, typography, this.content, uiComposer, flags);
            // Both branches return the shared unit value as the function's result.
            return unit;
         }
         default: {
            ThemeMarker marker = ThemeMarker.INSTANCE;
            UiComposer uiComposer = (UiComposer) composer;
            int flags = ChangedFlags.update(changed | 1);
            ThemeLayouts.applyThemeVariant(colors, shapes, typography, this.content, uiComposer, flags);
            return unit;
         }
      }
   }
}
