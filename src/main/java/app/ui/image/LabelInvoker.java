/*
 * Holds a modifier, a text, a font size, a style function and two composable lambdas, and replays
 * the AsyncImageWithBlur call built from them. Only one flag word is captured, so the call ends
 * with the composer and a single normalised integer.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Replays AsyncImageWithBlur. Of the two ComposableLambda values, leadingStyle is passed first.
 */
public final class LabelInvoker implements kotlin.jvm.functions.Function2 {
   public final Modifier modifier;
   public final String text;
   public final float fontSize;
   /**
    * This function is stored by reference and handed to AsyncImageWithBlur as is; it is not called
    * here.
    */
   public final kotlin.jvm.functions.Function1 style;
   public final ComposableLambda leadingStyle;
   public final ComposableLambda trailingStyle;
   public final int changedFlags;

   public LabelInvoker(Modifier modifier, String text, float fontSize, kotlin.jvm.functions.Function1 style, ComposableLambda leadingStyle, ComposableLambda trailingStyle, int changedFlags) {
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
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is forced on the captured flags so that the replay runs instead of skipping. For
      // example, 4 becomes 5 before normalising.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // All six captured values come first, then the composer and the normalised flags; no third
      // flag word is passed.
      AsyncImageWithBlurKt.AsyncImageWithBlur(this.modifier, this.text, this.fontSize, this.style, this.leadingStyle, this.trailingStyle, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
