/*
 * A suspend effect that calls updateElevation with the negation of screenState.hasError; for
 * example, a present error passes false.
 */
package enrollment.specialcondition3

import kotlinx.coroutines.CoroutineScope
import app.enrollment5.EnrollmentViewModel

class SpecialConditionEnableEffect(private val presenter: EnrollmentViewModel, private val screenState: SpecialConditionUiState) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateElevation(!screenState.hasError)
    }
}
