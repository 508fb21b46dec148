/*
 * When invoked with a Composer, it runs TextBlockKt.TextBlock again with the values fixed at
 * construction and returns Unit.INSTANCE. Four int flag fields are kept. flags is passed before
 * the composer as an ordinary value. flags2 and flags3 are each rewritten through
 * updateChangedFlags, with only flags2 receiving the forced low bit, and flags4 is forwarded last
 * as is.
 */
package app.ui.text;


import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of TextBlockKt.TextBlock so the same call can be repeated later.
 */
public final class TextBlockState implements Function2 {
   public final Modifier modifier;
   public final Color icon;
   public final Shape style;
   public final float startX;
   public final float startY;
   public final String text;
   public final long duration;
   public final TextStyle labelStyle;
   public final int count;
   public final float weight;
   public final int flags;
   public final int flags2;
   public final int flags3;
   public final int flags4;

   public TextBlockState(Modifier modifier, Color icon, Shape style, float startX, float startY, String text, long duration, TextStyle labelStyle, int count, float weight, int flags, int flags2, int flags3, int flags4) {
      this.modifier = modifier;
      this.icon = icon;
      this.style = style;
      this.startX = startX;
      this.startY = startY;
      this.text = text;
      this.duration = duration;
      this.labelStyle = labelStyle;
      this.count = count;
      this.weight = weight;
      this.flags = flags;
      this.flags2 = flags2;
      this.flags3 = flags3;
      this.flags4 = flags4;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The rewrite starts from flags2 rather than flags, because flags belongs in the argument
      // list and not among the changed words.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
      // flags3 is rewritten without the forced bit.
      int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags3);
      // icon is a Color and style a Shape, and the int count sits between the label style and
      // weight, so the order must match TextBlock exactly.
      TextBlockKt.TextBlock(this.modifier, this.icon, this.style, this.startX, this.startY, this.text, this.duration, this.labelStyle, this.count, this.weight, this.flags, composer, updatedFlags, updatedFlags2, this.flags4);
      return Unit.INSTANCE;
   }
}
