/*
 * Runs AnimatedTextKt.AnimatedTextDefaults again with a stored modifier, two ints, a FontWeight, a
 * text style and a long, using the Composer handed to invoke. Of the three stored ints, flags goes
 * before the composer as a plain argument. flags2 becomes the changed word with the forced bit
 * through updateChangedFlags, and flags3 follows unchanged.
 */
package app.ui.text;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import font.FontWeight;

public final class HubViewModel implements Function2 {
   public final Modifier modifier;
   public final int start;
   public final int end;
   public final FontWeight range;
   public final TextStyle textStyle;
   public final long offset;
   public final int flags;
   public final int flags2;
   public final int flags3;

   public HubViewModel(Modifier modifier, int start, int end, FontWeight range, TextStyle textStyle, long offset, int flags, int flags2, int flags3) {
      this.modifier = modifier;
      this.start = start;
      this.end = end;
      this.range = range;
      this.textStyle = textStyle;
      this.offset = offset;
      this.flags = flags;
      this.flags2 = flags2;
      this.flags3 = flags3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // flags2, not flags, is rewritten here; flags goes to the callee as an ordinary value.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
      // The composer sits between the plain flags argument and the rewritten word, matching the
      // callee's order.
      AnimatedTextKt.AnimatedTextDefaults(this.modifier, this.start, this.end, this.range, this.textStyle, this.offset, this.flags, composer, updatedFlags, this.flags3);
      return Unit.INSTANCE;
   }
}
