/*
 * Stores the arguments of AnimatedTextKt.AnimatedText and runs that call again when invoked with a
 * Composer. The constructor takes its parameters in a different order from the field declarations,
 * and invoke passes them in yet another order, with the composer between range and the two text
 * styles. Only flags gets the forced bit through updateChangedFlags; flags2 goes across as is.
 */
package app.ui.text;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import font.FontWeight;

public final class AnimatedTextCall implements Function2 {
   public final Modifier modifier;
   public final int start;
   public final TextStyle textStyle;
   public final long offset;
   public final int end;
   public final String text;
   public final TextStyle labelStyle;
   public final FontWeight range;
   public final long duration;
   public final int flags;
   public final int flags2;

   /**
    * Parameter order here is not field order; start and end share int and the two styles share
    * TextStyle, so a caller that mixes them up still compiles.
    */
   public AnimatedTextCall(int start, int end, int flags, int flags2, long offset, long duration, FontWeight range, TextStyle textStyle, TextStyle labelStyle, Modifier modifier, String text) {
      this.modifier = modifier;
      this.start = start;
      this.textStyle = textStyle;
      this.offset = offset;
      this.end = end;
      this.text = text;
      this.labelStyle = labelStyle;
      this.range = range;
      this.duration = duration;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The rewritten flag word takes the third slot, next to the ints, instead of following the
      // composer.
      AnimatedTextKt.AnimatedText(this.start, this.end, updatedFlags, this.flags2, this.offset, this.duration, this.range, composer, this.textStyle, this.labelStyle, this.modifier, this.text);
      return Unit.INSTANCE;
   }
}
