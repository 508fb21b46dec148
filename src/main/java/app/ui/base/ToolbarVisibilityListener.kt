/*
 * Enables backCallback, so back presses are swallowed, on every destination outside
 * activity.topLevelIds, and on all destinations when that list is empty.
 */
package app.ui.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ToolbarVisibilityListener(
    private val activity: BaseActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val topLevels = activity.topLevelIds
        val callback = activity.backCallback
        if (topLevels.isEmpty()) {
            callback.isEnabled = true
            return
        }
        callback.isEnabled = destination.id !in activity.topLevelIds
    }
}
