/*
 * Function2 that runs ScoreAnimatedCircleKt.ScoreLabel again with fifteen captured values. These
 * are layout and style inputs, a score and its maximum, an optional label resource, nested
 * content, a click callback and three flag words. invoke casts its first argument to Composer and
 * rebuilds the two changed masks before the call.
 */
package app.booking.ui;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;




public final class TextLambdaA implements Function2 {

   public final Modifier modifier;

   public final long primaryColor;

   public final long secondaryColor;

   public final TextStyle valueStyle;

   public final TextStyle labelStyle;

   public final int score;

   public final Integer labelRes;

   public final int maxScore;

   public final float strokeWidth;

   public final float size;

   public final Function2 content;

   public final Function0 onClick;

   public final int changed;

   public final int changed1;

   /**
    * Bitmask passed as the last ScoreLabel argument, with no update.
    */
   public final int defaults;

   public TextLambdaA(Modifier modifier, long primaryColor, long secondaryColor, TextStyle valueStyle, TextStyle labelStyle, int score, Integer labelRes, int maxScore, float strokeWidth, float size, Function2 content, Function0 onClick, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.valueStyle = valueStyle;
      this.labelStyle = labelStyle;
      this.score = score;
      this.labelRes = labelRes;
      this.maxScore = maxScore;
      this.strokeWidth = strokeWidth;
      this.size = size;
      this.content = content;
      this.onClick = onClick;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a Composer and p2 an Integer. The Integer is only dereferenced, so a null
      // throws, and its value is ignored.
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // changed1 goes through updateChangedFlags as captured, without OR-ing in 1. Only the first
      // mask gets its low bit set.
      int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      ScoreAnimatedCircleKt.ScoreLabel(this.modifier, this.primaryColor, this.secondaryColor, this.valueStyle, this.labelStyle, this.score, this.labelRes, this.maxScore, this.strokeWidth, this.size, this.content, this.onClick, composer, i, i2, this.defaults);
      return Unit.INSTANCE;
   }
}
