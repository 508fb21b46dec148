/*
 * Fills in the view model's routines only when its state holds none, leaving existing routines
 * untouched, and always records whether the notification prompt is shown.
 */
package routines.ui

import kotlinx.coroutines.CoroutineScope
import app.onboarding7.Routine

class RoutinesStateUpdater(
    private val viewModelRef: RoutinesViewModel,
    private val routines: List<Routine>,
    private val visible: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModelRef
        if (vm.state.value.routines.isEmpty()) {
            vm.state.value = vm.state.value.copy(routines = routines)
        }
        vm.notificationPromptShown = visible
    }
}
