/*
 * Stores the arguments of ClickableLinkText.clickableLinkText and runs that call again with the
 * Composer given to invoke. These are a modifier, three strings, a text style, an N_2 value and a
 * click callback. flags gets the forced low bit and is rewritten through updateChangedFlags, while
 * flags2 passes through unchanged. Returns Unit.INSTANCE.
 */
package app.ui.text;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.N_2;

import kotlin.jvm.functions.Function0;

public final class CaptureController implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final TextStyle textStyle;
   public final String subtitle;
   public final String hint;
   public final N_2 keyboard;
   public final Function0 onClick;
   public final int flags;
   public final int flags2;

   public CaptureController(Modifier modifier, String title, TextStyle textStyle, String subtitle, String hint, N_2 keyboard, Function0 onClick, int flags, int flags2) {
      this.modifier = modifier;
      this.title = title;
      this.textStyle = textStyle;
      this.subtitle = subtitle;
      this.hint = hint;
      this.keyboard = keyboard;
      this.onClick = onClick;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the first word is rewritten; the stored field itself never changes, so every replay
      // computes the same value.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // title, subtitle and hint are all strings matched by position, so any other order would
      // still compile.
      ClickableLinkText.clickableLinkText(this.modifier, this.title, this.textStyle, this.subtitle, this.hint, this.keyboard, this.onClick, composer, updatedFlags, this.flags2);
      return Unit.INSTANCE;
   }
}
