/*
 * A suspend effect that forwards the screen state's isToShowToast flag and activeToast to
 * presenter.toShowToast, both taken from the state it was built with.
 */
package enrollment.specialcondition3

import kotlinx.coroutines.CoroutineScope
import app.enrollment5.EnrollmentViewModel

class SpecialConditionToastEffect(private val presenter: EnrollmentViewModel, private val screenState: SpecialConditionUiState) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        presenter.toShowToast(screenState.isToShowToast, screenState.activeToast)
    }
}
