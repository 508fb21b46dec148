/*
 * A suspending effect that gives ToastHost.show the isToShowToast flag and the optional toast of
 * the DemographicsState captured at construction.
 */
package demographics

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import kotlinx.coroutines.CoroutineScope
import toast.ToastHost

class DemographicsScreenEffect(
    val toastHost: ToastHost,
    val state: DemographicsState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val isToShowToast = state.isToShowToast
        val toast: EnrollmentToast? = state.toast
        toastHost.show(isToShowToast, toast)
    }
}
