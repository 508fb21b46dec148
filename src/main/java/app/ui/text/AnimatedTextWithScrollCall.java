package app.ui.text;

import androidx.compose.ui.text.S_2;

import core.Unit;
import ui.common.PermissionEffects;
import function.Function2;
import runtime.Composer;
import theme.Dimens;
import obvera.Modifier2;

/**
 * Holds the arguments of AnimatedTextWithScrollKt.AnimatedTextWithScroll so the same call can be
 * repeated later.
 */
public final class AnimatedTextWithScrollCall implements Function2 {
   public final Modifier2 modifier;
   public final String title;
   public final S_2 textStyle;
   public final float startX;
   public final float startY;

   // The flags argument is not stored; invoke passes a fixed mask.
   public AnimatedTextWithScrollCall(Modifier2 modifier, String title, S_2 textStyle, float startX, float startY, int changedFlags) {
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
      // The mask comes only from the constant 3457, so every call passes the same value whatever
      // changedArg holds.
      int updatedFlags = PermissionEffects.spreadBits(3457);
      AnimatedTextWithScrollKt.AnimatedTextWithScroll(this.modifier, this.title, this.textStyle, this.startX, this.startY, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
