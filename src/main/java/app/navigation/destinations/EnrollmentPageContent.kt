/*
 * Shows the leave step by decoding the back-stack entry's route as EnrollmentEventLeave. It passes
 * that route, a full-size padded modifier, the session, the view model and the back callback to
 * ScheduleSlotScreen.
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
fun EnrollmentPageContent(
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry,
    session: ActivityNavigationObserver,
    viewModel: EnrollmentViewModel,
    onBack: () -> Unit
) {
  val modifier = Modifier.fillMaxSize().padding(paddingValues).screenContentPadding()
  // Unlike the home destination, the decoded route keeps its concrete EnrollmentEventLeave type.
  val event = backStackEntry.toRoute<EnrollmentEvent.EnrollmentEventLeave>()
  ScheduleSlotScreen(
      modifier,
      session,
      event,
      viewModel,
      onBack
  )
}
