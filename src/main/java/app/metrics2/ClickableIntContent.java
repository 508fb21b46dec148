/*
 * Replays MoodSuccessScreens.NoDataMessage with a stored int, its flags and a click callback
 * whenever it is invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;





public final class ClickableIntContent implements Function2 {
   public final int $changed;
   public final int mood;
   public final Function0 onClick;

   public ClickableIntContent(int mood, int changed, Function0 onClick) {
      this.$changed = changed;
      this.mood = mood;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags come before the composer here and the callback comes last. The stored $changed
      // gets its low bit set, so 4 becomes 5.
      MoodSuccessScreens.NoDataMessage(this.mood, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (Composer)composer, this.onClick);

      return Unit.INSTANCE;
   }
}
