/*
 * Navigates to the default academy item; the explicit Unit return matches the declared function
 * type.
 */
package academy2

import academy.navigation.AcademyDefaults
import academy.ui2.AcademyViewModel

public class ContinueAction(val receiver: AcademyViewModel) : () -> Unit {
  override fun invoke() {
    receiver.navigateTo(AcademyDefaults.defaultItem);
    return Unit;
  }
}
