/*
 * Function2 that calls TextBlockKt.TextBlock again with ten captured values. Among them are text,
 * a Map of arguments, three floats (fontSize, spacing and style) and a trailing-icon lambda. It
 * passes the Composer given as p1.
 */
package app.ui.answer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Map;







public final class ScreenLambdaH implements Function2 {

   public final Modifier modifier;

   public final boolean enabled;

   public final String text;
   public final float fontSize;

   public final Map args;

   public final float spacing;

   /**
    * Declared as a float despite its name, and passed to TextBlock in this position as is.
    */
   public final float style;

   /**
    * Composable lambda forwarded to TextBlock. This class does not invoke it.
    */
   public final ComposableLambda trailingIcon;

   public final int changed;

   /**
    * Forwarded as the last TextBlock argument without going through updateChangedFlags, unlike
    * changed.
    */
   public final int defaults;

   public ScreenLambdaH(Modifier modifier, boolean enabled, String text, float fontSize, Map args, float spacing, float style, ComposableLambda trailingIcon, int changed, int defaults) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.text = text;
      this.fontSize = fontSize;
      this.args = args;
      this.spacing = spacing;
      this.style = style;
      this.trailingIcon = trailingIcon;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Restarts the composable with the captured arguments
      int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      TextBlockKt.TextBlock(this.modifier, this.enabled, this.text, this.fontSize, this.args, this.spacing, this.style, this.trailingIcon, composer, i, this.defaults);
      return Unit.INSTANCE;
   }
}
