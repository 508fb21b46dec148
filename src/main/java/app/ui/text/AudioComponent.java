/*
 * Runs AutoSizeTextKt.AutoSizeText again with a stored modifier, title, two long values and a text
 * style, taking the Composer from the first invoke argument. The flag word comes from a constant
 * passed through updateChangedFlags, so every replay gives the callee the same flags.
 */
package app.ui.text;


import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class AudioComponent implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final long duration;
   public final TextStyle textStyle;
   public final long offset;

   // The flags argument is not stored; invoke passes a fixed mask.
   public AudioComponent(Modifier modifier, String title, long duration, TextStyle textStyle, long offset, int changedFlags) {
      this.modifier = modifier;
      this.title = title;
      this.duration = duration;
      this.textStyle = textStyle;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
      // duration and offset are both long and sit in the third and fifth slots; swapping them
      // would compile silently.
      AutoSizeTextKt.AutoSizeText(this.modifier, this.title, this.duration, this.textStyle, this.offset, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
