/*
 * Replays MoodSuccessScreens.MoodMessageLayout with two strings, five float measurements and a
 * TextStyle whenever it is invoked with a Composer. The arguments keep the order the constructor
 * received them in.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







public final class TextStyleContent implements Function2 {
   public final int $$changed;

   public final String text;
   public final String label;
   public final float fontSize;
   public final float lineHeight;
   public final float letterSpacing;
   public final float paddingStart;
   public final float paddingEnd;
   public final TextStyle style;

   /**
    * Every argument is stored unchanged, and the last one becomes $$changed.
    */
   public TextStyleContent(String text, String label, float fontSize, float lineHeight, float letterSpacing, float paddingStart, float paddingEnd, TextStyle style, int changed) {
      this.text = text;
      this.label = label;
      this.fontSize = fontSize;
      this.lineHeight = lineHeight;
      this.letterSpacing = letterSpacing;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.style = style;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Sets the low bit of the stored flags before updateChangedFlags, so 12 becomes 13. The
      // incoming changed value is not used.
      MoodSuccessScreens.MoodMessageLayout(this.text, this.label, this.fontSize, this.lineHeight, this.letterSpacing, this.paddingStart, this.paddingEnd, this.style, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
