/*
 * Packs two unrelated destinations into one class, told apart by an integer type that is set by
 * whichever constructor was used. The primary constructor's untyped slots hold different values in
 * each case, and invoke casts them back. Invoke's argument must match the type: a back-stack entry
 * for type 0, a page index for type 1.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.move.progress.MoveProgressUiState
import app.navigation18.ActivityNavigationObserver
import app.ui.composables3.MonthlyProgressContent
import app.ui.composables.WeeklyProgressScreen
import enrollment.step.EnrollmentEvent

// El tipo depende del constructor usado: 0 para la ruta de miembro
// (String, ViewModel, observador de navegación, Function0, Function0)
// y 1 para las páginas de progreso (MoveProgressUiState y cuatro Function0).
class MixedRouteDestination private constructor(
    private val type: Int,
    private val payload: Any,
    private val onBack: () -> Unit,
    private val onNavigate: () -> Unit,
    private val onDone: Any,
    private val scope: Any,
) {

    /**
     * For type 0, the view model is stored in onDone and the navigation observer in scope.
     */
    constructor(
        routeId: String,
        route: EnrollmentViewModel,
        navController: ActivityNavigationObserver,
        onBack: () -> Unit,
        onNavigate: () -> Unit
    ) : this(0, routeId, onBack, onNavigate, route, navController)

    constructor(
        state: MoveProgressUiState,
        onNavigate: () -> Unit,
        onBack: () -> Unit,
        onDone: () -> Unit,
        scope: () -> Unit
    ) : this(1, state, onNavigate, onBack, onDone, scope)

    @Composable
    operator fun invoke(
        receiver: Any,
        argument: Any,
    ) {
        if (type == 0) {
            // Each cast here throws ClassCastException if the slot holds another type, so argument
            // must be a NavBackStackEntry for this type.
            val entry = argument as NavBackStackEntry
            val routeId = payload as String
            val vm = onDone as EnrollmentViewModel
            val navObserver = scope as ActivityNavigationObserver
            val back = onBack
            val next = onNavigate
            // The entry must carry DemographicsRoute arguments, since toRoute decodes them as that
            // type.
            val stepEvent: EnrollmentEvent = entry.toRoute<EnrollmentEvent.DemographicsRoute>()
            MemberRouteHost.showMemberRoute(routeId, stepEvent, vm, navObserver, back, next)
        } else {
            val state = payload as MoveProgressUiState
            val onNavigateAction = onDone as () -> Unit
            val onBackAction = scope as () -> Unit
            // This is a page index: 0 shows the weekly screen, 1 the monthly navigation, and any
            // other value renders nothing.
            val code = argument as Int
            if (code == 0) {
                WeeklyProgressScreen(state, onBack, onNavigate)
            } else if (code == 1) {
                MonthlyProgressContent.MonthNavigation(state, onNavigateAction, onBackAction)
            }
        }
    }
}
