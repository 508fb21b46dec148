/*
 * Runs StyledLabelKt.renderStyledLabel again with a stored float, two ints, a modifier and a
 * string, taking the Composer from invoke and forcing the stored flags through updateChangedFlags.
 */
package app.ui.text;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StyledLabelWrapper implements Function2 {
   public final Modifier modifier;
   public final String text;
   public final int start;
   public final int end;
   public final float weight;
   public final int flags;

   /**
    * The constructor puts weight and the ints first and modifier and text last, the same order
    * invoke uses.
    */
   public StyledLabelWrapper(float weight, int start, int end, int flags, Modifier modifier, String text) {
      this.modifier = modifier;
      this.text = text;
      this.start = start;
      this.end = end;
      this.weight = weight;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The changed word sits fourth, before the composer, unlike most of the classes beside it.
      StyledLabelKt.renderStyledLabel(this.weight, this.start, this.end, updatedFlags, composer, this.modifier, this.text);
      return Unit.INSTANCE;
   }
}
