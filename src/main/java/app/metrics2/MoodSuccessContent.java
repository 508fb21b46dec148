/*
 * Captures the eleven arguments of MoodSuccessScreens.MoodDevelopmentContent and replays them in
 * the same order whenever it is invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment;



import kotlin.jvm.functions.Function0;




public final class MoodSuccessContent implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final int count;
   public final String title;
   public final String subtitle;
   public final int score;
   public final int index;
   public final String label;
   public final String description;
   public final MoodDevelopment development;
   public final Function0 onClick;

   /**
    * The final int is not stored. Each other argument is kept unchanged in its own field, so the
    * replayed call sees exactly the values captured at construction.
    */
   public MoodSuccessContent(Modifier modifier, boolean enabled, int count, String title, String subtitle, int score, int index, String label, String description, MoodDevelopment development, Function0 onClick, int unused) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.count = count;
      this.title = title;
      this.subtitle = subtitle;
      this.score = score;
      this.index = index;
      this.label = label;
      this.description = description;
      this.development = development;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags are built from the constant 1 instead of the changed argument, so every
      // invocation passes the same value whatever the caller sends.
      MoodSuccessScreens.MoodDevelopmentContent(this.modifier, this.enabled, this.count, this.title, this.subtitle, this.score, this.index, this.label, this.description, this.development, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
