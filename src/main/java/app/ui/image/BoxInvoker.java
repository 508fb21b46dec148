package app.ui.image;

import h1.Modifier2;
import n1.TextStyle2;
import kotlin.Unit;
import ui.common.PermissionEffects;

/**
 * Replays PlaceholderLoader with a captured modifier, placeholder size, width, height and text
 * style.
 */
public final class BoxInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier2 modifier;
   public final PlaceholderSize scope;
   public final long width;
   public final long height;
   public final TextStyle2 measurePolicy;
   public final int changedFlags;

   public BoxInvoker(Modifier2 modifier, PlaceholderSize placeholderSize, long width, long height, TextStyle2 measurePolicy, int changed, int changedFlags) {
      this.modifier = modifier;
      this.scope = placeholderSize;
      this.width = width;
      this.height = height;
      this.measurePolicy = measurePolicy;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      // The spread flags come from the constant 1 alone. changedFlags is passed last, outside
      // spreadBits.
      int updatedFlags = PermissionEffects.spreadBits(1);
      PlaceholderLoaderKt.PlaceholderLoader(this.modifier, this.scope, this.width, this.height, this.measurePolicy, composer, updatedFlags, this.changedFlags);
      return Unit.INSTANCE;
   }
}
