/*
 * Replays MoodImpactCardKt.showMoodBadge whenever it is invoked with a Composer. It passes a
 * stored Modifier, a Dp, a title, an enabled flag, a click callback and a ComposableLambda.
 */
package app.metrics2;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import motion2.Dp;




public final class StyledTitleContent implements Function2 {
   public final Modifier modifier;
   public final Dp style;
   public final String title;
   public final boolean enabled;
   public final Function0 onClick;
   public final ComposableLambda shape;

   /**
    * The final int is not stored.
    */
   public StyledTitleContent(Modifier modifier, Dp style, String title, boolean enabled, Function0 onClick, ComposableLambda shape, int unused) {
      this.modifier = modifier;
      this.style = style;
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags always come from the constant 1, so the changed argument of invoke never affects
      // the call.
      MoodImpactCardKt.showMoodBadge(this.modifier, this.style, this.title, this.enabled, this.onClick, this.shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
