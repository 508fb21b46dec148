package enrollment.navigation

import app.enrollment5.EnrollmentViewModel
import enrollment.step.BaseStepViewModel

internal class EnrollmentRouteUpdater(
  private val enrollmentViewModel: EnrollmentViewModel,
  private val route: BaseStepViewModel<*>,
) {
  fun run() {
    val enrollmentRoute = route.getComposeRoute()
    // The route is written into the inner holder, so observers of that inner value see each step's
    // route.
    enrollmentViewModel.currentRoute.value.value = enrollmentRoute
  }
}
