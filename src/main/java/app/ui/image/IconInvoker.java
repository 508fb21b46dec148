package app.ui.image;

import h1.Modifier2;
import kotlin.Unit;
import t0.SizeModifiers;

/**
 * Draws a PlaceholderImage sized by the captured float.
 */
public final class IconInvoker implements kotlin.jvm.functions.Function2 {
   public final float size;
   public final PlaceholderSize scope;

   public IconInvoker(float size, PlaceholderSize placeholderSize) {
      this.size = size;
      this.scope = placeholderSize;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits of changed feed r, as in SwitchableContentInvoker. When r returns false,
      // H is called instead of drawing.
      if (composer.r(changed & 1, (changed & 3) != 2)) {
         // The modifier starts from the companion INSTANCE with only the captured size applied.
         PlaceholderImageKt.PlaceholderImage(SizeModifiers.size(Modifier2.ModifierCompanion.INSTANCE, this.size), this.scope, 2131231339, null, 0L, 0L, composer, 0, 56);
      } else {
         composer.H();
      }

      return Unit.INSTANCE;
   }
}
