/*
 * Picks which demographics screen to show for a member route. The unit type string decides between
 * a single-page layout and a multi-step one.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.Observer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.NavDirection
import com.talratix.guarda.domain.member.MemberUnitType
import demographics.DemographicsScreen
import demographics2.DemographicsSinglePageScreen
import enrollment.step.EnrollmentEvent

object MemberRouteHost {

    @Composable
    fun showMemberRoute(
        unitType: String,
        stepEvent: EnrollmentEvent,
        enrollmentViewModel: EnrollmentViewModel,
        navObserver: Observer<NavDirection>,
        onBack: () -> Unit,
        onNavigate: () -> Unit
    ) {
        // Only an exact match with MemberUnitType.MOVE's value selects the single-page screen,
        // which receives onBack. Any other string, including an empty one, goes to
        // DemographicsScreen, which gets onNavigate instead and never sees onBack.
        if (unitType == MemberUnitType.MOVE.value) {
            DemographicsSinglePageScreen(
                enrollmentViewModel,
                navObserver,
                stepEvent,
                onBack
            )
        } else {
            DemographicsScreen(navObserver, stepEvent, enrollmentViewModel, onNavigate)
        }
    }
}
