package app.ui.base

import nav.EventLogger
import nav.NavDestinationState

class ViewHidingListener(
    private val activity: BaseActivity,
) : EventLogger.DestinationListener {
    // Hides the toolbar on every destination change.
    override fun onDestinationChanged(controller: EventLogger, destination: NavDestinationState) {
        // 8 is View.GONE, so the toolbar frees its layout space.
        activity.toolbar?.setVisibility(8)
    }
}
