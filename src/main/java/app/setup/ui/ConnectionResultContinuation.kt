/*
 * Builds a coroutine block that branches on a calendar connection result. Success records an
 * analytics step and advances setup, an error shows a toast, and any other result does nothing.
 */
package app.setup.ui

import app.ui.toast.ToastContent
import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult
import kotlinx.coroutines.CoroutineScope

/** Reacts to the outcome of connecting a calendar provider. */
fun connectionResultContinuation(
    viewModel: SetupViewModel,
    result: CalendarProviderConnectionResult,
): suspend CoroutineScope.() -> Unit = {
    when (result) {
        CalendarProviderConnectionResult.SUCCESS -> {
            viewModel.analytics.trackStep("completed", "connected")
            viewModel.goToNextStep()
        }
        CalendarProviderConnectionResult.ERROR -> viewModel.showToast(ToastContent(2))
        else -> Unit
    }
}
