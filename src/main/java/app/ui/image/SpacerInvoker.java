package app.ui.image;

import h1.Modifier2;
import n1.ColorValue;
import kotlin.Unit;
import ui.common.PermissionEffects;

/**
 * Replays PlaceholderIcon with a captured modifier, size, colour and shape.
 */
public final class SpacerInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier2 modifier;
   public final float size;
   public final long color;
   public final ColorValue shape;
   public final int changedFlags;
   public final int extraFlags;

   public SpacerInvoker(Modifier2 modifier, float size, long color, ColorValue shape, int changedFlags, int extraFlags) {
      this.modifier = modifier;
      this.size = size;
      this.color = color;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      // changedFlags gets bit 0 forced on before spreadBits. extraFlags is passed last, exactly as
      // captured.
      int updatedFlags = PermissionEffects.spreadBits(this.changedFlags | 1);
      PlaceholderIconKt.PlaceholderIcon(this.modifier, this.size, this.color, this.shape, composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
