package app.ui.layout2;

import androidx.compose.ui.text.S_2;
import androidx.compose.ui.text.input.G_2;

import h1.Modifier2;
import kotlin.jvm.functions.Function0;
import SJ.F_2;
import ui.common.PermissionEffects;

/**
 * Replays ChatInput with captured arguments and two separate flag words.
 */
public final class TextFieldStyledInvoker implements iK.o {
   public final Modifier2 modifier;
   public final boolean enabled;
   public final float width;
   public final float height;
   public final float cornerRadius;
   public final S_2 textStyle;
   public final G_2 keyboardOptions;
   public final String hint;
   public final iK.k_2 leadingContent;
   public final Function0 onClick;
   public final int changedFlags;
   public final int defaultFlags;

   public TextFieldStyledInvoker(Modifier2 modifier, boolean enabled, float width, float height, float cornerRadius, S_2 textStyle, G_2 keyboardOptions, String hint, iK.k_2 leadingContent, Function0 onClick, int changedFlags, int defaultFlags) {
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
      S0.o composer = (S0.o)composerArg;
      ((Number)changedArg).intValue();
      // Only changedFlags gets bit 0 forced on. For example, 6 becomes 7 before spreadBits, and 7
      // is unchanged.
      int updatedFlags = PermissionEffects.spreadBits(this.changedFlags | 1);
      // defaultFlags goes into spreadBits as captured, without the extra bit.
      int updatedDefaults = PermissionEffects.spreadBits(this.defaultFlags);
      ChatComponents.ChatInput(this.modifier, this.enabled, this.width, this.height, this.cornerRadius, this.textStyle, this.keyboardOptions, this.hint, this.leadingContent, this.onClick, composer, updatedFlags, updatedDefaults);
      return F_2.a;
   }
}
