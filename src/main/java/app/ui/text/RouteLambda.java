/*
 * Holds the seventeen non-flag arguments of LabeledIconKt.LabeledContent plus three flag words,
 * and runs that call again with the Composer supplied to invoke. The first two flag words pass
 * through updateChangedFlags, the first with its forced low bit, and the third goes across as is.
 * Nothing is compared or cached; every invoke calls the callee afresh with the same stored values
 * and returns Unit.INSTANCE.
 */
package app.ui.text;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import obvera.Alignment2;

public final class RouteLambda implements Function2 {
   public final Modifier modifier;
   public final androidx.compose.foundation.layout.a_2.e_2 arrangement;
   public final Alignment2.Vertical alignment;
   public final float startX;
   public final float startY;
   public final long width;
   public final long height;
   public final float spacing;
   public final float padding;
   public final String text;
   public final long duration;
   public final TextStyle textStyle;
   public final Object content;
   public final long offset;
   public final TextStyle labelStyle;
   public final float weight;
   public final boolean enabled;
   public final int flags;
   public final int flags2;
   public final int flags3;

   /**
    * Argument order here matches the field order and the order used in invoke; many neighbours
    * share float, long or TextStyle, so a swap would compile silently.
    */
   public RouteLambda(Modifier modifier, androidx.compose.foundation.layout.a_2.e_2 arrangement, Alignment2.Vertical alignment, float startX, float startY, long width, long height, float spacing, float padding, String text, long duration, TextStyle textStyle, Object content, long offset, TextStyle labelStyle, float weight, boolean enabled, int flags, int flags2, int flags3) {
      this.modifier = modifier;
      this.arrangement = arrangement;
      this.alignment = alignment;
      this.startX = startX;
      this.startY = startY;
      this.width = width;
      this.height = height;
      this.spacing = spacing;
      this.padding = padding;
      this.text = text;
      this.duration = duration;
      this.textStyle = textStyle;
      this.content = content;
      this.offset = offset;
      this.labelStyle = labelStyle;
      this.weight = weight;
      this.enabled = enabled;
      this.flags = flags;
      this.flags2 = flags2;
      this.flags3 = flags3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The second word is rewritten without the forced bit.
      int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
      // content is typed Object and forwarded without a cast, so LabeledContent decides what it
      // must be.
      LabeledIconKt.LabeledContent(this.modifier, this.arrangement, this.alignment, this.startX, this.startY, this.width, this.height, this.spacing, this.padding, this.text, this.duration, this.textStyle, this.content, this.offset, this.labelStyle, this.weight, this.enabled, composer, updatedFlags, updatedFlags2, this.flags3);
      return Unit.INSTANCE;
   }
}
