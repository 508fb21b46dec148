/*
 * Replays ChatComponents.ChatInput with ten captured values: a modifier, an enabled switch, three
 * floats, a text style, a TextFieldValue, a hint, a one-argument function and a click callback.
 * The call is followed by the composer and two flag words. The first word is changedFlags with bit
 * 0 forced, and the second is defaultFlags normalised as is.
 */
package app.ui.layout2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class TextFieldStyledInvoker implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * width, height and cornerRadius are all float, so the call's argument order is the only thing
    * keeping them apart.
    */
   public final float width;
   public final float height;
   public final float cornerRadius;
   public final TextStyle textStyle;
   /**
    * A TextFieldValue passed seventh, between textStyle and hint.
    */
   public final TextFieldValue keyboardOptions;
   public final String hint;
   public final Function1 leadingContent;
   public final Function0 onClick;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Every argument is stored as given, with no checks.
    */
   public TextFieldStyledInvoker(Modifier modifier, boolean enabled, float width, float height, float cornerRadius, TextStyle textStyle, TextFieldValue keyboardOptions, String hint, Function1 leadingContent, Function0 onClick, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.width = width;
      this.height = height;
      this.cornerRadius = cornerRadius;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.hint = hint;
      this.leadingContent = leadingContent;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Suppose changedFlags is 0x20; it becomes 0x21, so the replayed ChatInput runs instead of
      // skipping.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // defaultFlags is normalised without the force bit, since only the first word carries that
      // bit.
      int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      // leadingContent and onClick are different function types, so passing them in the wrong
      // order would fail to compile.
      ChatComponents.ChatInput(this.modifier, this.enabled, this.width, this.height, this.cornerRadius, this.textStyle, this.keyboardOptions, this.hint, this.leadingContent, this.onClick, composer, updatedFlags, updatedDefaults);
      return Unit.INSTANCE;
   }
}
