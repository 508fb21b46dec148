package app.chat.menu;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Forwards every flag and callback unchanged to showSecuritySection. The trailing constructor int
 * is not stored.
 */
public final class AccountMenuContent implements iK.o {
   public final boolean showPin;
   public final boolean showBiometrics;
   public final boolean showTablet;
   public final boolean isLoggedIn;
   public final boolean showFaqs;
   public final boolean showAbout;
   public final boolean showSerial;
   public final boolean showLogout;
   public final Function0 onFaqs;
   public final Function0 onAbout;
   public final Function0 onSerial;
   public final iK.k_2 onLogout;

   public AccountMenuContent(boolean showPin, boolean showBiometrics, boolean showTablet, boolean isLoggedIn, boolean showFaqs, boolean showAbout, boolean showSerial, boolean showLogout, Function0 onFaqs, Function0 onAbout, Function0 onSerial, iK.k_2 onLogout, int ignored) {
      this.showPin = showPin;
      this.showBiometrics = showBiometrics;
      this.showTablet = showTablet;
      this.isLoggedIn = isLoggedIn;
      this.showFaqs = showFaqs;
      this.showAbout = showAbout;
      this.showSerial = showSerial;
      this.showLogout = showLogout;
      this.onFaqs = onFaqs;
      this.onAbout = onAbout;
      this.onSerial = onSerial;
      this.onLogout = onLogout;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      S0.o composer = (S0.o)composerValue;
      ((Integer)changedValue).intValue();
      // The caller's changed bits are discarded, so spreadBits(1) is always passed.
      int changed = PermissionEffects.spreadBits(1);
      SettingsSections.showSecuritySection(this.showPin, this.showBiometrics, this.showTablet, this.isLoggedIn, this.showFaqs, this.showAbout, this.showSerial, this.showLogout, this.onFaqs, this.onAbout, this.onSerial, this.onLogout, composer, changed);
      return F_2.a;
   }
}
