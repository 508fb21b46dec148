/*
 * Holds every argument of SessionDetailScreen and forwards them when invoked with a Composer.
 * These are the text fields, the completion and lock flags, the activity list, the selected
 * DiscoveryItem and three callbacks. Nothing is computed here; the instance replays one fixed
 * call, so changing what the screen shows means building a new instance.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.health.DiscoveryItem;

import java.util.List;

import kit.delivery.BelreVel;

import kotlin.jvm.functions.Function0;

public final class SessionCardLambda implements Function2 {
   public final String title;
   public final String subtitle;
   public final BelreVel belreVel;
   public final String description;
   public final String caption;
   public final boolean isCompleted;
   public final boolean isLocked;
   public final List activities;
   public final DiscoveryItem discoveryItem;
   public final Function0 onBackClick;
   public final Function1 onActivityClick;
   public final Function0 onStartClick;

   /**
    * Values are stored without checks. Order matters, because swapping isCompleted and isLocked,
    * or any two of the four String parameters, still compiles.
    */
   public SessionCardLambda(String title, String subtitle, BelreVel belreVel, String description, String caption, boolean isCompleted, boolean isLocked, List activities, DiscoveryItem discoveryItem, Function0 onBackClick, Function1 onActivityClick, Function0 onStartClick, int ignored) {
      this.title = title;
      this.subtitle = subtitle;
      this.belreVel = belreVel;
      this.description = description;
      this.caption = caption;
      this.isCompleted = isCompleted;
      this.isLocked = isLocked;
      this.activities = activities;
      this.discoveryItem = discoveryItem;
      this.onBackClick = onBackClick;
      this.onActivityClick = onActivityClick;
      this.onStartClick = onStartClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The flags are always the constant 1, since no caller value is stored.
      SessionScreensKt.SessionDetailScreen(this.title, this.subtitle, this.belreVel, this.description, this.caption, this.isCompleted, this.isLocked, this.activities, this.discoveryItem, this.onBackClick, this.onActivityClick, this.onStartClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
