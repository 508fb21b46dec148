/*
 * Tracks an interest-setting event tagged settings, then navigates to the default header
 * destination.
 */
package academy2

import academy.navigation.AcademyDefaults
import academy.ui2.AcademyViewModel

public class SettingsOpen(val receiver: AcademyViewModel) : () -> Unit {
  override fun invoke() {
    receiver.academyEvents.trackSetInterests("settings");
    receiver.navigateTo(AcademyDefaults.defaultHeader);
  }
}
