/*
 * Holds four flags and three callbacks and forwards them, with the Composer, to
 * SettingsSections.showHelpSection. The target, arguments and order are the same as in
 * HelpMenuContent. Changed flags come from updateChangedFlags(1), and the trailing constructor int
 * is dropped.
 */
package app.chat.menu;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PinMenuContent implements Function2 {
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
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // Fixed input of 1; the caller's changed value, unboxed on the line above, does not affect
      // it.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      SettingsSections.showHelpSection(this.showPin, this.showBiometrics, this.showTablet, this.isLoggedIn, this.onPin, this.onBiometrics, this.onTablet, composer, changed);
      return Unit.INSTANCE;
   }
}
