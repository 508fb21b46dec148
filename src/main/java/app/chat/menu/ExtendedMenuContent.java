/*
 * Stores three flags and six callbacks and, when invoked with a Composer, passes them all to
 * SettingsSections.showAccountSection in constructor order. The trailing constructor int is
 * dropped, and the caller's changed value is unboxed but not used. Apart from the changed flags,
 * nothing is computed here.
 */
package app.chat.menu;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class ExtendedMenuContent implements Function2 {
   public final boolean showSecurity;
   public final boolean showBiometrics;
   public final boolean showTablet;
   public final Function0 onPin;
   public final Function0 onContact;
   public final Function0 onAbout;
   public final Function0 onFaqs;
   public final Function0 onSerial;
   public final Function0 onLogout;

   public ExtendedMenuContent(boolean showSecurity, boolean showBiometrics, boolean showTablet, Function0 onPin, Function0 onContact, Function0 onAbout, Function0 onFaqs, Function0 onSerial, Function0 onLogout, int ignored) {
      this.showSecurity = showSecurity;
      this.showBiometrics = showBiometrics;
      this.showTablet = showTablet;
      this.onPin = onPin;
      this.onContact = onContact;
      this.onAbout = onAbout;
      this.onFaqs = onFaqs;
      this.onSerial = onSerial;
      this.onLogout = onLogout;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // The flags passed on come only from the constant 49, unlike the wrappers built from 1, so
      // they are fixed whatever the caller passes.
      int changed = RecomposeScopeImplKt.updateChangedFlags(49);
      SettingsSections.showAccountSection(this.showSecurity, this.showBiometrics, this.showTablet, this.onPin, this.onContact, this.onAbout, this.onFaqs, this.onSerial, this.onLogout, composer, changed);
      return Unit.INSTANCE;
   }
}
