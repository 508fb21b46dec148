/*
 * Waits for the first global layout of the content container, then removes itself so it runs once
 * and asks the view model to handle the session state.
 */
package app.dashboard.ui

import android.view.ViewTreeObserver
import com.talratix.guarda.dashboard.ui.DashboardActivity

internal class DashboardLayoutListener(
    private val activity: DashboardActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val onGlobalLayoutListener = this
        val viewTreeObserver = activity.binding.contentContainer.viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        activity.viewModel.handleSessionState()
    }
}
