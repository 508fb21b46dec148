/*
 * Captures the twelve content arguments of MoodSuccessScreens.SuccessContent, plus a default mask,
 * and replays them whenever it is invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment;



import kotlin.jvm.functions.Function0;




public final class MoodSuccessDetails implements Function2 {
   /**
    * This mask is passed through updateChangedFlags as the last argument of SuccessContent. It is
    * set only from the constructor's final parameter.
    */
   public final int $default;

   public final Modifier modifier;
   public final boolean enabled;
   public final int score;
   public final String title;
   public final String subtitle;
   public final int index;
   public final int label;
   public final String description;
   public final String stateLabel;
   public final MoodDevelopment development;
   public final Function0 onClick;
   public final Function0 onDismiss;

   /**
    * Of the two trailing ints, the first is discarded and the second becomes $default. The other
    * twelve arguments map one to one onto fields.
    */
   public MoodSuccessDetails(Modifier modifier, boolean enabled, int score, String title, String subtitle, int index, int label, String description, String stateLabel, MoodDevelopment development, Function0 onClick, Function0 onDismiss, int unused, int defaultMask) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.score = score;
      this.title = title;
      this.subtitle = subtitle;
      this.index = index;
      this.label = label;
      this.description = description;
      this.stateLabel = stateLabel;
      this.development = development;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
      this.$default = defaultMask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Two flag values are sent: one built from the constant 1, which ignores the changed
      // argument, and one built from $default.
      MoodSuccessScreens.SuccessContent(this.modifier, this.enabled, this.score, this.title, this.subtitle, this.index, this.label, this.description, this.stateLabel, this.development, this.onClick, this.onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.$default));
      return Unit.INSTANCE;
   }
}
