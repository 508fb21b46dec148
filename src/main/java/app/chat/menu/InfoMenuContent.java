/*
 * Composes up to three action buttons, for FAQs, About and the serial number, each drawn only when
 * its show flag is set and wired to its own callback. invoke first asks the Composer whether to
 * run the body; if not, the whole group is skipped. Each optional button is wrapped in a replace
 * group whose key differs between the shown and hidden branch. Each group is closed straight
 * afterwards, so flipping one flag leaves the following buttons' groups in place. Text style is
 * read from the theme typography's bodyMedium each time a button is drawn.
 */
package app.chat.menu;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;

import app.typography.Typography;

import app.ui.button.IconTextKt;

import kotlin.jvm.functions.Function0;

public final class InfoMenuContent implements Function2 {
   public final boolean showFaqs;
   public final boolean showAbout;
   public final boolean showSerial;
   public final boolean isLoggedIn;
   public final Function0 onFaqs;
   public final Function0 onAbout;
   public final Function0 onSerial;

   public InfoMenuContent(boolean showFaqs, boolean showAbout, boolean showSerial, boolean isLoggedIn, Function0 onFaqs, Function0 onAbout, Function0 onSerial) {
      this.showFaqs = showFaqs;
      this.showAbout = showAbout;
      this.showSerial = showSerial;
      this.isLoggedIn = isLoggedIn;
      this.onFaqs = onFaqs;
      this.onAbout = onAbout;
      this.onSerial = onSerial;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      // The first shouldExecute argument is false only when the low two bits equal 2: changed = 2
      // or 6 gives (n & 3) == 2, while 1 gives true with bit 1 set. When shouldExecute returns
      // false, skipToGroupEnd keeps the earlier output.
      if(composer.shouldExecute((((Integer)changedValue).intValue() & 3) != 2, ((Integer)changedValue).intValue() & 1)) {
         ProvidableCompositionLocal typographyLocal;
         TextStyle textStyle;
         if(this.showFaqs) {
            // Reading LocalTypography through consume inside the group ties the button's text
            // style to the theme currently provided.
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            // isLoggedIn is passed negated here and in the About button, while the serial button
            // passes a constant false in the same position, so only the first two follow login
            // state.
            IconTextKt.ActionButton(null, "menu_option_faqs", 0.0F, false, 2131231306, null, null, 2131953427, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLoggedIn, false, false, 0, 0, null, false, null, null, false, this.onFaqs, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         // Runs on both paths, closing whichever of the two startReplaceGroup calls was taken, so
         // starts and ends always pair.
         composer.endReplaceGroup();
         if(this.showAbout) {
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            IconTextKt.ActionButton(null, "menu_option_about", 0.0F, false, 2131231343, null, null, 2131951726, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLoggedIn, false, false, 0, 0, null, false, null, null, false, this.onAbout, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
         if(this.showSerial) {
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            // Passes false where the other two buttons pass !isLoggedIn.
            IconTextKt.ActionButton(null, "menu_option_pod_serial_number", 0.0F, false, 2131231225, null, null, 2131952832, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, false, false, false, 0, 0, null, false, null, null, false, this.onSerial, composer, 48, 0, 0, 1572864, 0, 2145386349, 24543);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
      } else {
         // Chosen when shouldExecute returns false; the children recorded last time are kept
         // instead of being rebuilt.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
