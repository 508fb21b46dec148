/*
 * Tracks an interest-setting event tagged empty_state, then navigates to the default header
 * destination.
 */
package academy2

import academy.navigation.AcademyDefaults
import academy.ui2.AcademyViewModel

public class EmptyStateRetry(val receiver: AcademyViewModel) : () -> Unit {
  override fun invoke() {
    receiver.academyEvents.trackSetInterests("empty_state");
    receiver.navigateTo(AcademyDefaults.defaultHeader);
  }
}
