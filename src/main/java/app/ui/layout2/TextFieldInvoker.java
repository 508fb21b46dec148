/*
 * Replays ChatComponents.TextField with eight captured values and two integer words. The word
 * placed after the composer comes from the maxLines field with bit 0 forced and then normalised,
 * and minLines is passed raw as the final argument.
 */
package app.ui.layout2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextFieldInvoker implements Function2 {
   public final Modifier modifier;
   public final Dp state;
   /**
    * textStyle and horizontalPadding are both long and are passed third and fifth, so only their
    * position keeps them apart.
    */
   public final long textStyle;
   /**
    * This is a plain int argument passed fourth, not a flag word.
    */
   public final int flags;
   public final long horizontalPadding;
   public final boolean singleLine;
   public final Function0 onValueChange;
   public final String hint;
   public final int maxLines;
   public final int minLines;

   public TextFieldInvoker(Modifier modifier, Dp state, long textStyle, int flags, long horizontalPadding, boolean singleLine, Function0 onValueChange, String hint, int maxLines, int minLines) {
      this.modifier = modifier;
      this.state = state;
      this.textStyle = textStyle;
      this.flags = flags;
      this.horizontalPadding = horizontalPadding;
      this.singleLine = singleLine;
      this.onValueChange = onValueChange;
      this.hint = hint;
      this.maxLines = maxLines;
      this.minLines = minLines;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Suppose maxLines holds 4; ORing 1 gives 5 before updateChangedFlags, and that result is
      // the word placed after the composer.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
      // minLines follows the normalised word unchanged as the last argument.
      ChatComponents.TextField(this.modifier, this.state, this.textStyle, this.flags, this.horizontalPadding, this.singleLine, this.onValueChange, this.hint, composer, updatedFlags, this.minLines);
      return Unit.INSTANCE;
   }
}
