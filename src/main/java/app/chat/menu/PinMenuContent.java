package app.chat.menu;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Fields and call match HelpMenuContent: everything goes to showHelpSection with spreadBits(1),
 * and the caller's changed bits are ignored.
 */
public final class PinMenuContent implements iK.o {
   public final boolean showPin;
   public final boolean showBiometrics;
   public final boolean showTablet;
   public final boolean isLoggedIn;
   public final Function0 onPin;
   public final Function0 onBiometrics;
   public final Function0 onTablet;

   public PinMenuContent(boolean showPin, boolean showBiometrics, boolean showTablet, boolean isLoggedIn, Function0 onPin, Function0 onBiometrics, Function0 onTablet, int ignored) {
      this.showPin = showPin;
      this.showBiometrics = showBiometrics;
      this.showTablet = showTablet;
      this.isLoggedIn = isLoggedIn;
      this.onPin = onPin;
      this.onBiometrics = onBiometrics;
      this.onTablet = onTablet;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      S0.o composer = (S0.o)composerValue;
      ((Integer)changedValue).intValue();
      int changed = PermissionEffects.spreadBits(1);
      SettingsSections.showHelpSection(this.showPin, this.showBiometrics, this.showTablet, this.isLoggedIn, this.onPin, this.onBiometrics, this.onTablet, composer, changed);
      return F_2.a;
   }
}
