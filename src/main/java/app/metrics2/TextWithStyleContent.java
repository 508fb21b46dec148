/*
 * Replays MoodImpactContent.HeartBpmSection with a Modifier, a line limit, two colors, a TextStyle
 * and text whenever it is invoked with a Composer.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;








public final class TextWithStyleContent implements Function2 {
   public final Modifier modifier;
   public final int maxLines;
   public final long color;
   public final TextStyle style;
   public final long backgroundColor;
   public final String text;

   /**
    * The trailing int is dropped, and nothing else is transformed.
    */
   public TextWithStyleContent(Modifier modifier, int maxLines, long color, TextStyle style, long backgroundColor, String text, int unused) {
      this.modifier = modifier;
      this.maxLines = maxLines;
      this.color = color;
      this.style = style;
      this.backgroundColor = backgroundColor;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags come from a fixed constant, so every invocation passes the same value whatever
      // the changed argument is.
      MoodImpactContent.HeartBpmSection(this.modifier, this.maxLines, this.color, this.style, this.backgroundColor, this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}
