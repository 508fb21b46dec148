/*
 * Renders ActivityHeader for one DiscoveryItem with a title and subtitle once given a Composer,
 * returning Unit.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.health.DiscoveryItem;

public final class StatusLambda implements Function2 {
   public final DiscoveryItem item;
   public final String title;
   public final String subtitle;
   public final int changed;

   public StatusLambda(DiscoveryItem item, String title, String subtitle, int changed) {
      this.item = item;
      this.title = title;
      this.subtitle = subtitle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The caller's flags are reused with the lowest bit set, so 0 becomes 1 and 6 becomes 7,
      // before going through updateChangedFlags.
      SessionScreensKt.ActivityHeader(this.item, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
