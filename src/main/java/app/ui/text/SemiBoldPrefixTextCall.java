/*
 * Stores the arguments of SemiBoldPrefixText.semiBoldPrefixText and runs that call again with the
 * Composer given to invoke. Five int fields are kept. flags, flags2 and flags3 go before the
 * composer as plain values. flags4 becomes the changed word with its forced low bit via
 * updateChangedFlags, and flags5 is passed last unchanged.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class SemiBoldPrefixTextCall implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final TextStyle textStyle;
   public final long color;
   public final String text;
   public final long background;
   public final TextStyle labelStyle;
   public final int flags;
   public final int flags2;
   public final int flags3;
   public final int flags4;
   public final int flags5;

   public SemiBoldPrefixTextCall(Modifier modifier, String title, TextStyle textStyle, long color, String text, long background, TextStyle labelStyle, int flags, int flags2, int flags3, int flags4, int flags5) {
      this.modifier = modifier;
      this.title = title;
      this.textStyle = textStyle;
      this.color = color;
      this.text = text;
      this.background = background;
      this.labelStyle = labelStyle;
      this.flags = flags;
      this.flags2 = flags2;
      this.flags3 = flags3;
      this.flags4 = flags4;
      this.flags5 = flags5;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // flags4, the fourth int, is the one rewritten; applying this to any other field would send
      // a plain value in as a changed word.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags4 | 1);
      // color and background are both long, and textStyle and labelStyle are both TextStyle, so
      // only position keeps each pair apart.
      SemiBoldPrefixText.semiBoldPrefixText(this.modifier, this.title, this.textStyle, this.color, this.text, this.background, this.labelStyle, this.flags, this.flags2, this.flags3, composer, updatedFlags, this.flags5);
      return Unit.INSTANCE;
   }
}
