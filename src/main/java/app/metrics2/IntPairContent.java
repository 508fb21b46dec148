/*
 * Replays MoodImpactContent.TitleText with one stored int whenever it is invoked with a Composer,
 * first setting the low bit of the stored flags, so 8 becomes 9.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class IntPairContent implements Function2 {
   public final int first;
   public final int $changed;

   public IntPairContent(int first, int changed) {
      this.first = first;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      MoodImpactContent.TitleText(this.first, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
      return Unit.INSTANCE;
   }
}
