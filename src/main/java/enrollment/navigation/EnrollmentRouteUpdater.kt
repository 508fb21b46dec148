/*
 * Publishes a step view model's composed route into the enrollment view model's currentEvent
 * whenever run is called.
 */
package enrollment.navigation

import app.enrollment5.EnrollmentViewModel
import enrollment.step.BaseStepViewModel

internal class EnrollmentRouteUpdater(
  private val enrollmentViewModel: EnrollmentViewModel,
  private val route: BaseStepViewModel<*>,
) {
  fun run() {
    val enrollmentRoute = route.composeRoute
    // Observers of currentEvent see each step's route.
    enrollmentViewModel.currentEvent.value = enrollmentRoute
  }
}
