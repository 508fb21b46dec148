/*
 * Holds the inputs of a WhatsNextSection block, namely a title, an enabled flag, a list of items
 * and an item click callback, and renders it when invoked with a Composer.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListItemLambda implements Function2 {
   public final String title;
   public final boolean enabled;
   public final List items;
   public final Function1 onItemClick;
   public final int changed;

   /**
    * Parameters come in a different order from both the fields and WhatsNextSection, with changed
    * first and enabled last. Call sites must follow this order, not the field order.
    */
   public ListItemLambda(int changed, Function1 onItemClick, String title, List items, boolean enabled) {
      this.title = title;
      this.enabled = enabled;
      this.items = items;
      this.onItemClick = onItemClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The captured flags get their lowest bit set, so 6 becomes 7. The flags come last, and the
      // composer comes just before them.
      SessionScreensKt.WhatsNextSection(this.onItemClick, this.title, this.items, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
