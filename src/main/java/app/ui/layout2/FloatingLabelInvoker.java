/*
 * Replays AnimatedLayout with a modifier, five floats and two longs captured at construction,
 * using a flag word built from the constant 1. Each invoke forces the call to run and returns
 * Unit.
 */
package app.ui.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatingLabelInvoker implements Function2 {
   public final Modifier modifier;
   /**
    * offsetX, offsetY, size, strokeWidth and alpha are all float, and color and background are
    * both long, so only the field order in the call keeps them apart.
    */
   public final float offsetX;
   public final float offsetY;
   public final float size;
   public final float strokeWidth;
   public final long color;
   public final long background;
   public final float alpha;

   /**
    * The constructor stores its eight values; the flags passed later come from a constant, not
    * from this constructor.
    */
   public FloatingLabelInvoker(Modifier modifier, float offsetX, float offsetY, float size, float strokeWidth, long color, long background, float alpha, int changed) {
      this.modifier = modifier;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.size = size;
      this.strokeWidth = strokeWidth;
      this.color = color;
      this.background = background;
      this.alpha = alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the force bit is set, so no captured change bits reach AnimatedLayout.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // alpha is passed after both longs, matching AnimatedLayout's parameter order.
      AnimatedLayout.AnimatedLayout(this.modifier, this.offsetX, this.offsetY, this.size, this.strokeWidth, this.color, this.background, this.alpha, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
