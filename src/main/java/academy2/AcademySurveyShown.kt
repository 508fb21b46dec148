/*
 * Marks the survey as shown in both the state flow and the saved-state handle, then reloads
 * academy content.
 */
package academy2

import academy.ui2.AcademyViewModel

public class AcademySurveyShown(val receiver: AcademyViewModel) : () -> Unit {
  override fun invoke() {
    receiver.state.value = receiver.state.value.copy(isAcademySurveyShown = true);
    receiver.savedStateHandle.set("isToShowAcademySurvey", true);
    receiver.loadContent();
  }
}
