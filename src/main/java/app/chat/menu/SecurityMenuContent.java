/*
 * Composes the security settings: a PIN button that either defines or changes the PIN, a
 * biometrics switch, and a tablet login button, each shown only when its show flag is set. The PIN
 * button picks its title id, icon and text from pinEnabled, isCompact and isLarge. Its click
 * handler is a ToggleAction remembered in the Composer, which routes to onChangePin or onSetPin.
 * isLocked is passed negated to all three controls. Each optional control sits in a replace group
 * with separate shown and hidden keys, and the whole body is skipped when shouldExecute returns
 * false.
 */
package app.chat.menu;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.typography.Typography;

import app.compose.screen.ThemeLocals;

import app.ui.button.IconTextKt;

import app.ui.button.ImageTextSwitchButton;

import app.ui.resources.IconPainterHelper;

import app.ui.resources.ScreenHelper;

import kotlin.jvm.functions.Function0;

public final class SecurityMenuContent implements Function2 {
   public final boolean showPin;
   public final boolean showBiometrics;
   public final boolean showTabletLogin;
   public final boolean pinEnabled;
   public final boolean isCompact;
   public final boolean isLarge;
   public final boolean isLocked;
   public final Function0 onSetPin;
   public final Function0 onChangePin;
   public final boolean biometricsEnabled;
   public final Function1 biometricsState;
   public final Function0 onTabletLogin;

   public SecurityMenuContent(boolean showPin, boolean showBiometrics, boolean showTabletLogin, boolean pinEnabled, boolean isCompact, boolean isLarge, boolean isLocked, Function0 onSetPin, Function0 onChangePin, boolean biometricsEnabled, Function1 biometricsState, Function0 onTabletLogin) {
      this.showPin = showPin;
      this.showBiometrics = showBiometrics;
      this.showTabletLogin = showTabletLogin;
      this.pinEnabled = pinEnabled;
      this.isCompact = isCompact;
      this.isLarge = isLarge;
      this.isLocked = isLocked;
      this.onSetPin = onSetPin;
      this.onChangePin = onChangePin;
      this.biometricsEnabled = biometricsEnabled;
      this.biometricsState = biometricsState;
      this.onTabletLogin = onTabletLogin;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      boolean isLocked;
      // Same skip test as the other menus: changed = 2 yields false for the first argument,
      // changed = 1 yields true with bit 1.
      if(composer.shouldExecute((((Integer)changedValue).intValue() & 3) != 2, ((Integer)changedValue).intValue() & 1)) {
         if(this.showPin) {
            composer.startReplaceGroup(-1977844983);
            // pinEnabled true gives menu_option_change_pin, false gives menu_option_define_pin;
            // the text value below follows the same flag.
            String titleResId = this.pinEnabled?"menu_option_change_pin":"menu_option_define_pin";
            // When not compact, the first value is used whatever isLarge is. When compact, isLarge
            // picks the second value and not isLarge picks the third.
            int iconResId = !this.isCompact?2131231361:(this.isLarge?2131231365:2131231364);
            int textResId = this.pinEnabled?2131953602:2131969613;
            ProvidableCompositionLocal typographyLocal = ThemeLocals.LocalTypography;
            TextStyle textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            isLocked = this.isLocked;
            boolean pinEnabled = this.pinEnabled;
            // Bitwise | rather than || makes all three changed checks run, so the Composer records
            // each current input even when an earlier one already reports a change.
            boolean invalidateSettings = composer.changed(pinEnabled) | composer.changedInstance(this.onSetPin) | composer.changedInstance(this.onChangePin);
            // Reuse the remembered click action unless one of its inputs changed.
            Object pinAction = composer.rememberedValue();
            // getEmpty marks a slot that has never been written, so the first composition always
            // builds and stores the action.
            if(invalidateSettings || pinAction == Composer.Companion.getEmpty()) {
               // With pinEnabled true the action runs onChangePin, otherwise onSetPin. It is
               // rebuilt whenever any of the three inputs changes.
               pinAction = new ToggleAction(this.onChangePin, this.onSetPin, pinEnabled);
               composer.updateRememberedValue(pinAction);
            }

            // The remembered ToggleAction is the click handler, so the button never reads
            // pinEnabled itself; the choice was fixed when the action was built.
            IconTextKt.ActionButton(null, titleResId, 0.0F, false, iconResId, null, null, textResId, null, null, null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !isLocked, false, false, 0, 0, null, false, null, null, false, (Function0)pinAction, composer, 0, 0, 0, 1572864, 0, 2145386349, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
         if(this.showBiometrics) {
            composer.startReplaceGroup(-1977844983);
            // Icon and title are looked up through the Composer inside this group, so they are
            // fetched only while the switch is shown.
            s1.b_2 biometricsIcon = IconPainterHelper.iconPainter(2131231512, composer, 0);
            String biometricsTitle = ScreenHelper.getStringResource(composer, 2131961896);
            ProvidableCompositionLocal typographyLocal = ThemeLocals.LocalTypography;
            TextStyle textStyle = ((Typography)composer.consume(typographyLocal)).bodyMedium;
            String itemId = "menu_option_login_biometrics";
            boolean value = this.biometricsEnabled;
            boolean enabled = !this.isLocked;
            // The same biometricsState function is passed for both callback parameters, so both go
            // to one handler.
            ImageTextSwitchButton.ImageTextWithSwitch(null, itemId, biometricsIcon, biometricsTitle, 0.0F, 0.0F, 0.0F, value, enabled, textStyle, this.biometricsState, this.biometricsState, composer, 48, 113);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
         if(this.showTabletLogin) {
            composer.startReplaceGroup(-1977844983);
            TextStyle textStyle = ((Typography)composer.consume(ThemeLocals.LocalTypography)).bodyMedium;
            isLocked = this.isLocked;
            // Only this button passes a boxed Integer in the eleventh argument, where the PIN
            // button passes null.
            IconTextKt.ActionButton(null, "menu_option_login_tablet", 0.0F, false, 2131231292, null, null, 2131961886, null, null, Integer.valueOf(2131961887), null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L, null, 0.0F, null, null, 0.0F, null, null, false, !isLocked, false, false, 0, 0, null, false, null, null, false, this.onTabletLogin, composer, 48, 0, 0, 1572864, 0, 2145385325, 24535);
         } else {
            composer.startReplaceGroup(-1978103678);
         }

         composer.endReplaceGroup();
      } else {
         // Keeps the output from the previous pass when the Composer says the body need not run.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
