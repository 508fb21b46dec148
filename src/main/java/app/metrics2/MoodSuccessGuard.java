/*
 * Runs MoodSuccessScreens.MoodDevelopmentContent as a skippable body: it reads the changed flags,
 * lets the composer decide whether to run, and otherwise skips the group. The enabled value is
 * read from the captured MutableState on every run, so later writes to that state reach the next
 * execution.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment;


import kotlin.jvm.functions.Function0;





public final class MoodSuccessGuard implements Function2 {
   public final MutableState state;
   public final int score;
   public final String title;
   public final String subtitle;
   public final int maxScore;
   public final int index;
   public final String label;
   public final String description;
   public final MoodDevelopment development;
   public final Function0 onClick;

   public MoodSuccessGuard(MutableState state, int score, String title, String subtitle, int maxScore, int index, String label, String description, MoodDevelopment development, Function0 onClick) {
      this.state = state;
      this.score = score;
      this.title = title;
      this.subtitle = subtitle;
      this.maxScore = maxScore;
      this.index = index;
      this.label = label;
      this.description = description;
      this.development = development;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer) composer;
      // changed must be an Integer; anything else throws ClassCastException.
      int flags = (Integer) changed;
      // The first argument is false only when the low two bits equal 2, so flags of 2 or 6 give
      // false while 0, 1 or 3 give true. The second argument is the low bit alone.
      if (currentComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
         MoodSuccessScreens.MoodDevelopmentContent((Modifier)null, (Boolean)this.state.getValue(), this.score, this.title, this.subtitle, this.maxScore, this.index, this.label, this.description, this.development, this.onClick, currentComposer, 0);
      } else {
         currentComposer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
