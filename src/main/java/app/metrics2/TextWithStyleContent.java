package app.metrics2;

import androidx.compose.ui.text.S_2;

import ui.common.PermissionEffects;

import function.Function2;

import results.Unit;

import runtime.Composer;

import obvera.Modifier2;

public final class TextWithStyleContent implements Function2 {
   public final Modifier2 modifier;
   public final int maxLines;
   public final long color;
   public final S_2 style;
   public final long backgroundColor;
   public final String text;

   /**
    * The last int is not stored.
    */
   public TextWithStyleContent(Modifier2 modifier, int maxLines, long color, S_2 style, long backgroundColor, String text, int unused) {
      this.modifier = modifier;
      this.maxLines = maxLines;
      this.color = color;
      this.style = style;
      this.backgroundColor = backgroundColor;
      this.text = text;
   }

   /**
    * Flags are always spreadBits(7), so the caller's flags never reach HeartBpmSection through
    * this class.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      MoodImpactContent.HeartBpmSection(this.modifier, this.maxLines, this.color, this.style, this.backgroundColor, this.text, (Composer) composer, PermissionEffects.spreadBits(7));
      return Unit.INSTANCE;
   }
}
