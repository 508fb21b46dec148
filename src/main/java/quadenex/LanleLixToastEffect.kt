/*
 * A coroutine block that passes the form state's toast flag and active toast to the enrollment
 * view model.
 */
package quadenex

import app.enrollment5.EnrollmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class LanleLixToastEffect(
    val toastHost: EnrollmentViewModel,
    val state: FormUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        toastHost.toShowToast(state.isToShowToast, state.activeToast)
    }
}
