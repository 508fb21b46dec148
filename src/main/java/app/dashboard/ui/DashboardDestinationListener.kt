/*
 * Reacts to navigation changes on the dashboard. Reaching the chat destination clears the chat
 * badge through the view model, reaching onboarding calls updateMenuItemIcon for academy with
 * false, and other destinations do nothing.
 */
package app.dashboard.ui

import com.talratix.guarda.R
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.talratix.guarda.dashboard.ui.DashboardActivity

internal class DashboardDestinationListener(
    private val activity: DashboardActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?,
    ) {
        when (destination.id) {
            R.id.swordChatFragment -> activity.viewModel.removeBadgeFromChatBottomNavItem()
            R.id.onBoardingFragment -> activity.updateMenuItemIcon("academy", false)
        }
    }
}
