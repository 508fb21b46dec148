/*
 * Replays PlaceholderIcon with a modifier, a size, a long color and a Color value stored as shape.
 * The first flag word is forced and normalised, and extraFlags follows raw.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;

public final class SpacerInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final float size;
   /**
    * color is a long and shape a Color, so the call's argument order alone decides which value the
    * target reads where.
    */
   public final long color;
   public final Color shape;
   public final int changedFlags;
   public final int extraFlags;

   public SpacerInvoker(Modifier modifier, float size, long color, Color shape, int changedFlags, int extraFlags) {
      this.modifier = modifier;
      this.size = size;
      this.color = color;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Suppose changedFlags is 2; ORing 1 gives 3 before normalising.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // extraFlags is the last argument, after the composer and the normalised word.
      PlaceholderIconKt.PlaceholderIcon(this.modifier, this.size, this.color, this.shape, composer, updatedFlags, this.extraFlags);
      return Unit.INSTANCE;
   }
}
