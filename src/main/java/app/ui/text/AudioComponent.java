package app.ui.text;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import core.Unit;
import ui.common.PermissionEffects;
import obvera.Modifier2;

/**
 * Holds the arguments of AutoSizeTextKt.AutoSizeText so the same call can be repeated later.
 */
public final class AudioComponent implements Function2 {
   public final Modifier2 modifier;
   public final String title;
   public final long duration;
   public final TextStyle textStyle;
   public final long offset;

   // The flags argument is not stored; invoke passes a fixed mask.
   public AudioComponent(Modifier2 modifier, String title, long duration, TextStyle textStyle, long offset, int changedFlags) {
      this.modifier = modifier;
      this.title = title;
      this.duration = duration;
      this.textStyle = textStyle;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The mask comes only from the constant 24577, so every call passes the same value.
      int updatedFlags = PermissionEffects.spreadBits(24577);
      AutoSizeTextKt.AutoSizeText(this.modifier, this.title, this.duration, this.textStyle, this.offset, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
