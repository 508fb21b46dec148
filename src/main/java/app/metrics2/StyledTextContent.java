/*
 * Replays MoodImpactContent.HeartBpmValueText with two colors, a TextStyle, text and a line limit
 * whenever it is invoked with a Composer, forwarding them in constructor order.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







public final class StyledTextContent implements Function2 {
   public final int $$changed;

   public final long color;
   public final TextStyle style;
   public final long backgroundColor;
   public final String text;
   public final int maxLines;

   public StyledTextContent(long color, TextStyle style, long backgroundColor, String text, int maxLines, int changed) {
      this.color = color;
      this.style = style;
      this.backgroundColor = backgroundColor;
      this.text = text;
      this.maxLines = maxLines;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The stored flags get their low bit set, so 0 becomes 1. The changed argument of invoke is
      // ignored.
      MoodImpactContent.HeartBpmValueText(this.color, this.style, this.backgroundColor, this.text, this.maxLines, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
