/*
 * Function2 that runs SlotListScreen.SlotListContent again with the modifier, color, icon, title,
 * item list and enabled flag captured at construction. invoke takes the Composer as its first
 * argument and returns Unit.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;






public final class ListLambda implements Function2 {

   public final Modifier modifier;

   /**
    * A color packed into a long, forwarded as is.
    */
   public final long color;

   public final Integer iconRes;

   public final String title;

   public final List items;

   public final boolean enabled;

   /**
    * Changed-flags mask from the first call. invoke sets its lowest bit, then passes it through
    * updateChangedFlags.
    */
   public final int changed;

   /**
    * Unlike changed, this goes through untouched as the final SlotListContent argument.
    */
   public final int defaults;

   public ListLambda(Modifier modifier, long color, Integer iconRes, String title, List items, boolean enabled, int changed, int defaults) {
      this.modifier = modifier;
      this.color = color;
      this.iconRes = iconRes;
      this.title = title;
      this.items = items;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SlotListScreen.SlotListContent(this.modifier, this.color, this.iconRes, this.title, this.items, this.enabled, composer, i, this.defaults);
      return Unit.INSTANCE;
   }
}
