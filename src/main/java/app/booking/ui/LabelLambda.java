/*
 * Function2 that calls SlotListScreen.SlotSummary again with an icon resource and text captured at
 * construction. It passes the Composer it receives as p1.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class LabelLambda implements Function2 {

   /**
    * May be null. It is passed unchanged as the first SlotSummary argument.
    */
   public final Integer iconRes;

   public final String text;

   public final int changed;

   public LabelLambda(String text, int changed, Integer iconRes) {
      this.iconRes = iconRes;
      this.text = text;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SlotListScreen.SlotSummary(this.iconRes, this.text, composer, i);
      return Unit.INSTANCE;
   }
}
