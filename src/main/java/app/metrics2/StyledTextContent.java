package app.metrics2;

import androidx.compose.ui.text.S_2;

import ui.common.PermissionEffects;

import function.Function2;

import results.Unit;

import runtime.Composer;

public final class StyledTextContent implements Function2 {
   public final int $$changed;

   public final long color;
   public final S_2 style;
   public final long backgroundColor;
   public final String text;
   public final int maxLines;

   public StyledTextContent(long color, S_2 style, long backgroundColor, String text, int maxLines, int changed) {
      this.color = color;
      this.style = style;
      this.backgroundColor = backgroundColor;
      this.text = text;
      this.maxLines = maxLines;
      this.$$changed = changed;
   }

   /**
    * changed is ignored. The $$changed captured at construction is forwarded with bit 0 set, so
    * the flags reflect the original call.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      MoodImpactContent.HeartBpmValueText(this.color, this.style, this.backgroundColor, this.text, this.maxLines, (Composer) composer, PermissionEffects.spreadBits(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
