/*
 * Composes the main menu's column of action buttons in a fixed order: subscription or language,
 * legal documents, an optional what's new entry, contact support, and logout. Each button takes
 * bodyMedium from the theme typography and its click callback from a constructor argument.
 * isLocked reaches every button except the subscription one through its negation, so those buttons
 * follow the lock state together. The conditional buttons sit in replace groups with different
 * keys for shown and hidden, so toggling a flag does not shift the buttons after them. When the
 * Composer reports that no work is needed, the whole body is skipped.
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

public final class MainMenuContent implements Function2 {
   public final boolean showManageSubscription;
   public final boolean isLocked;
   public final Function0 onLegal;
   public final boolean showWhatsNew;
   public final Function0 onContactSupport;
   public final Function0 onManageSubscription;
   public final Function0 onLanguage;
   public final Function0 onWhatsNew;
   public final Function0 onLogout;

   public MainMenuContent(boolean showManageSubscription, boolean isLocked, Function0 onLegal, boolean showWhatsNew, Function0 onContactSupport, Function0 onManageSubscription, Function0 onLanguage, Function0 onWhatsNew, Function0 onLogout) {
      this.showManageSubscription = showManageSubscription;
      this.isLocked = isLocked;
      this.onLegal = onLegal;
      this.showWhatsNew = showWhatsNew;
      this.onContactSupport = onContactSupport;
      this.onManageSubscription = onManageSubscription;
      this.onLanguage = onLanguage;
      this.onWhatsNew = onWhatsNew;
      this.onLogout = onLogout;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      // Example: changed = 2 gives (2 & 3) == 2, so the first argument is false and the mask bit
      // is 0; changed = 1 gives true and bit 1. The body is skipped only when shouldExecute
      // returns false.
      if(!composer.shouldExecute((((Integer)changedValue).intValue() & 3) != 2, ((Integer)changedValue).intValue() & 1)) {
         composer.skipToGroupEnd();
      } else {
         ProvidableCompositionLocal typographyLocal;
         TextStyle textStyle;
         // Either the subscription entry or the language entry is shown, never both.
         if(this.showManageSubscription) {
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            // Passes a constant false where the other buttons pass !isLocked, so the subscription
            // entry does not follow the lock state.
            IconTextKt.ActionButton(null, "menu_option_manage_subscription", 0.0F, false, 2131231482, null, null, 2131968938, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, false, false, false, 0, 0, null, false, null, null, false, this.onManageSubscription, composer, 48, 0, 0, 1572864, 0, 2145386349, 24543);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         // Closes whichever group the branch above opened; without it the next group would nest
         // inside this one.
         composer.endReplaceGroup();
         if(!this.showManageSubscription) {
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            // Shown exactly when the subscription button is not, and uses the onLanguage callback.
            IconTextKt.ActionButton(null, "menu_option_language", 0.0F, false, 2131231346, null, null, 2131961791, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLocked, false, false, 0, 0, null, false, null, null, false, this.onLanguage, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
         // Legal documents is drawn on every pass, so it needs no replace group and always sits
         // between the two conditional blocks.
         typographyLocal = ThemeLocals.LocalTypography;
         textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
         IconTextKt.ActionButton(null, "menu_option_legal_documents", 0.0F, false, 2131231425, null, null, 2131961805, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLocked, false, false, 0, 0, null, false, null, null, false, this.onLegal, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         // With showWhatsNew false, only an empty group with the hidden-branch key is recorded.
         if(this.showWhatsNew) {
            composer.startReplaceGroup(-1977844983);
            typographyLocal = ThemeLocals.LocalTypography;
            textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            IconTextKt.ActionButton(null, "menu_option_whats_new", 0.0F, false, 2131231375, null, null, 2131969950, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLocked, false, false, 0, 0, null, false, null, null, false, this.onWhatsNew, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
         // typographyLocal still holds ThemeLocals.LocalTypography from the earlier assignment, so
         // consuming it again gives the current bodyMedium.
         textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
         // Contact support is unconditional and, like the legal entry, follows the negated
         // isLocked value.
         IconTextKt.ActionButton(null, "menu_option_contact_support", 0.0F, false, 2131231552, null, null, 2131958156, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLocked, false, false, 0, 0, null, false, null, null, false, this.onContactSupport, composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
         // Logout is always drawn but is still wrapped in a replace group of its own, closed right
         // after the call.
         composer.startReplaceGroup(-1977844983);
         textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
         // Last in the column, wired to onLogout, and also tied to !isLocked.
         IconTextKt.ActionButton(null, "menu_option_logout", 0.0F, false, 2131231367, null, null, 2131961879, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !this.isLocked, false, false, 0, 0, null, false, null, null, false, this.onLogout, composer, 48, 0, 0, 1572912, 0, 2145386349, 24534);
         composer.endReplaceGroup();
      }

      return Unit.INSTANCE;
   }
}
