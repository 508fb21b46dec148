/*
 * BaseActivity registers this listener in setupNavigation; a null toolbar is skipped, and nothing
 * here makes the toolbar visible again.
 */
package app.ui.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ViewHidingListener(
    private val activity: BaseActivity,
) : NavController.OnDestinationChangedListener {
    // Hides the toolbar on every destination change.
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.toolbar?.setVisibility(8)
    }
}
