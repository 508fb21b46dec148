/*
 * Holds a TrainerVideoDialog call until a Composer is supplied, carrying the dismiss callback, the
 * video URL and the caller's changed flags.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ButtonLambda implements Function2 {
   public final String videoUrl;
   public final Function0 onDismiss;
   public final int changed;

   public ButtonLambda(Function0 onDismiss, String videoUrl, int changed) {
      this.videoUrl = videoUrl;
      this.onDismiss = onDismiss;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The stored flags have their lowest bit set before updateChangedFlags, so 4 becomes 5.
      // onDismiss comes before videoUrl, as in the constructor.
      SessionScreensKt.TrainerVideoDialog(this.onDismiss, this.videoUrl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
