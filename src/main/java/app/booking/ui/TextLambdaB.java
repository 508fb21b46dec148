package app.booking.ui;

import androidx.compose.ui.text.S_2;

import function.Function2;

import results.Unit;

import runtime.Composer;

import ui.common.PermissionEffects;

/**
 * Restart callback for ScoreText. It has no modifier or defaults word, so only changed is spread.
 */
public final class TextLambdaB implements Function2 {

   public final int score;

   public final Integer labelRes;

   public final int maxScore;

   public final long color;

   public final S_2 valueStyle;

   public final S_2 labelStyle;

   public final int changed;

   public TextLambdaB(int score, Integer labelRes, int maxScore, long color, S_2 valueStyle, S_2 labelStyle, int changed) {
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
      int i = PermissionEffects.spreadBits(this.changed | 1);
      // score and maxScore are both int, so swapping them here would still compile. Keep the
      // callee's order.
      ScoreAnimatedCircleKt.ScoreText(this.score, this.labelRes, this.maxScore, this.color, this.valueStyle, this.labelStyle, composer, i);
      return Unit.INSTANCE;
   }
}
