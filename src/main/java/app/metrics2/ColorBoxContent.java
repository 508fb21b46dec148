/*
 * Replays PulseCircleContainer.PulseCircle with a stored color and three float sizes whenever it
 * is invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class ColorBoxContent implements Function2 {
   public final long color;
   public final float width;
   public final float height;
   public final float radius;

   /**
    * The trailing int is dropped.
    */
   public ColorBoxContent(long color, float width, float height, float radius, int unused) {
      this.color = color;
      this.width = width;
      this.height = height;
      this.radius = radius;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags are a fixed constant, so the changed argument of invoke has no effect on the
      // call.
      PulseCircleContainer.PulseCircle(this.color, this.width, this.height, this.radius, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(3505));
      return Unit.INSTANCE;
   }
}
