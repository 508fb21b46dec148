package app.ui.image;

import h1.Modifier2;
import kotlin.Unit;
import ui.common.PermissionEffects;

/**
 * Replays AsyncImageWithBlur. Of the two a1.i_2 values, leadingStyle is passed first.
 */
public final class LabelInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier2 modifier;
   public final String text;
   public final float fontSize;
   public final kotlin.jvm.functions.Function1 style;
   public final a1.i_2 leadingStyle;
   public final a1.i_2 trailingStyle;
   public final int changedFlags;

   public LabelInvoker(Modifier2 modifier, String text, float fontSize, kotlin.jvm.functions.Function1 style, a1.i_2 leadingStyle, a1.i_2 trailingStyle, int changedFlags) {
      this.modifier = modifier;
      this.text = text;
      this.fontSize = fontSize;
      this.style = style;
      this.leadingStyle = leadingStyle;
      this.trailingStyle = trailingStyle;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is forced on before spreadBits. For example, changedFlags 0 becomes 1, and 2 becomes
      // 3.
      int updatedFlags = PermissionEffects.spreadBits(this.changedFlags | 1);
      AsyncImageWithBlurKt.AsyncImageWithBlur(this.modifier, this.text, this.fontSize, this.style, this.leadingStyle, this.trailingStyle, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
