/*
 * Holds the title, item, click callback and changed flags for one ActivityCard, and draws the card
 * when invoked with a Composer, returning Unit.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.health.DiscoveryItem;

import kotlin.jvm.functions.Function0;

public final class ExerciseItemLambda implements Function2 {
   public final String title;
   public final DiscoveryItem item;
   public final Function0 onClick;
   public final int changed;


   public ExerciseItemLambda(String title, DiscoveryItem item, Function0 onClick, int changed) {
      this.title = title;
      this.item = item;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The card gets the stored flags with the lowest bit forced on, so a stored 2 reaches
      // updateChangedFlags as 3.
      SessionScreensKt.ActivityCard(this.title, this.item, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
