/*
 * Shows the enrollment home step by decoding the back-stack entry's route as EnrollmentEventHome.
 * It hands that route, a full-size padded modifier, the session observer, the view model and the
 * back callback to ScheduleSlotScreen.
 */
package app.navigation.destinations

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.navigation18.ActivityNavigationObserver
import app.enrollment5.EnrollmentViewModel
import app.ui.modifier.screenContentPadding
import enrollment.schedule.ScheduleSlotScreen
import enrollment.step.EnrollmentEvent

@Composable
fun EnrollmentHomeContent(
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry,
    session: ActivityNavigationObserver,
    viewModel: EnrollmentViewModel,
    onBack: () -> Unit
) {
  // Padding from the enclosing scaffold is applied first and the shared screen content padding
  // inside it, so both insets add up.
  val modifier = Modifier.fillMaxSize().padding(paddingValues).screenContentPadding()
  // toRoute rebuilds the home route from the entry's arguments, and the value is held as the
  // EnrollmentEvent base type.
  val event: EnrollmentEvent = backStackEntry.toRoute<EnrollmentEvent.EnrollmentEventHome>()
  ScheduleSlotScreen(
      modifier,
      session,
      event,
      viewModel,
      onBack
  )
}
