/*
 * Wraps one call to SettingsSections.showSecuritySection as a two-argument function so it can be
 * handed on as composable content. The constructor copies eight flags and four callbacks into
 * final fields and drops its trailing int. invoke casts the first argument to a Composer and
 * passes every field through in constructor order, then returns Unit.
 */
package app.chat.menu;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class AccountMenuContent implements Function2 {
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
   /**
    * The one callback that takes an argument; this class passes it through and never calls it
    * itself.
    */
   public final Function1 onLogout;

   public AccountMenuContent(boolean showPin, boolean showBiometrics, boolean showTablet, boolean isLoggedIn, boolean showFaqs, boolean showAbout, boolean showSerial, boolean showLogout, Function0 onFaqs, Function0 onAbout, Function0 onSerial, Function1 onLogout, int ignored) {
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
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // The flags passed on come only from the constant 1, so the caller's changed bits never
      // reach showSecuritySection.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      SettingsSections.showSecuritySection(this.showPin, this.showBiometrics, this.showTablet, this.isLoggedIn, this.showFaqs, this.showAbout, this.showSerial, this.showLogout, this.onFaqs, this.onAbout, this.onSerial, this.onLogout, composer, changed);
      return Unit.INSTANCE;
   }
}
