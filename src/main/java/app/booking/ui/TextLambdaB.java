/*
 * Function2 that calls ScoreAnimatedCircleKt.ScoreText again with a score, its maximum, an
 * optional label resource, a color and two text styles captured at construction. It uses the
 * Composer passed as p1.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







public final class TextLambdaB implements Function2 {

   public final int score;

   public final Integer labelRes;

   public final int maxScore;

   public final long color;

   public final TextStyle valueStyle;

   public final TextStyle labelStyle;

   public final int changed;

   public TextLambdaB(int score, Integer labelRes, int maxScore, long color, TextStyle valueStyle, TextStyle labelStyle, int changed) {
      this.score = score;
      this.labelRes = labelRes;
      this.maxScore = maxScore;
      this.color = color;
      this.valueStyle = valueStyle;
      this.labelStyle = labelStyle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ScoreAnimatedCircleKt.ScoreText(this.score, this.labelRes, this.maxScore, this.color, this.valueStyle, this.labelStyle, composer, i);
      return Unit.INSTANCE;
   }
}
