/*
 * Runs AnimatedTextWithScrollKt.AnimatedTextWithScroll again with a stored modifier, title, text
 * style and two float positions, using the Composer given at invoke time. Unlike most of the
 * classes beside it, it stores no changed flags; every invoke derives the flag word from the same
 * constant.
 */
package app.ui.text;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.Dimens;

public final class AnimatedTextWithScrollCall implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final TextStyle textStyle;
   public final float startX;
   public final float startY;

   // The flags argument is not stored; invoke passes a fixed mask.
   public AnimatedTextWithScrollCall(Modifier modifier, String title, TextStyle textStyle, float startX, float startY, int changedFlags) {
      float defaultSize = Dimens.defaultSize;
      this.modifier = modifier;
      this.title = title;
      this.textStyle = textStyle;
      this.startX = startX;
      this.startY = startY;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      float defaultSize = Dimens.defaultSize;
      Composer composer = (Composer)composerArg;
      // updateChangedFlags is still applied to the constant, so its output, not the literal
      // itself, reaches the callee.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
      // The composer goes between the last float and the flag word, as the callee expects.
      AnimatedTextWithScrollKt.AnimatedTextWithScroll(this.modifier, this.title, this.textStyle, this.startX, this.startY, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
