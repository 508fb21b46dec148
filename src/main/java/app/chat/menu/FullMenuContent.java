/*
 * Holds eight flags, an int pinMode, six callbacks and a nested Function2, and forwards all of
 * them in constructor order to SettingsSections.showRemindersSection. The nested content is stored
 * and handed over but never called here, so whether and when it runs is up to that section. The
 * constructor's final int is not kept.
 */
package app.chat.menu;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class FullMenuContent implements Function2 {
   public final boolean showPin;
   public final boolean showBiometrics;
   public final boolean showTablet;
   public final boolean isLoggedIn;
   public final boolean showFaqs;
   public final boolean showAbout;
   public final boolean showSerial;
   public final boolean showLogout;
   /**
    * The only non-boolean setting; it goes to the section without any range check.
    */
   public final int pinMode;
   public final Function0 onPin;
   public final Function0 onBiometrics;
   public final Function0 onTablet;
   public final Function0 onFaqs;
   public final Function0 onAbout;
   public final Function0 onSerial;
   /**
    * A further two-argument function handed to the section as it is; this class never calls it.
    */
   public final Function2 content;

   public FullMenuContent(boolean showPin, boolean showBiometrics, boolean showTablet, boolean isLoggedIn, boolean showFaqs, boolean showAbout, boolean showSerial, boolean showLogout, int pinMode, Function0 onPin, Function0 onBiometrics, Function0 onTablet, Function0 onFaqs, Function0 onAbout, Function0 onSerial, Function2 content, int ignored) {
      this.showPin = showPin;
      this.showBiometrics = showBiometrics;
      this.showTablet = showTablet;
      this.isLoggedIn = isLoggedIn;
      this.showFaqs = showFaqs;
      this.showAbout = showAbout;
      this.showSerial = showSerial;
      this.showLogout = showLogout;
      this.pinMode = pinMode;
      this.onPin = onPin;
      this.onBiometrics = onBiometrics;
      this.onTablet = onTablet;
      this.onFaqs = onFaqs;
      this.onAbout = onAbout;
      this.onSerial = onSerial;
      this.content = content;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      // The changed argument is cast and unboxed, but the flags passed on come only from the
      // constant 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      SettingsSections.showRemindersSection(this.showPin, this.showBiometrics, this.showTablet, this.isLoggedIn, this.showFaqs, this.showAbout, this.showSerial, this.showLogout, this.pinMode, this.onPin, this.onBiometrics, this.onTablet, this.onFaqs, this.onAbout, this.onSerial, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
