package app.ui.base

import nav.EventLogger
import nav.NavDestinationState

class ToolbarVisibilityListener(
    private val activity: BaseActivity,
) : EventLogger.DestinationListener {
    override fun onDestinationChanged(controller: EventLogger, destination: NavDestinationState) {
        val topLevels = activity.topLevelIds
        val callback = activity.backCallback
        // With no top-level ids, the callback stays enabled and swallows back everywhere.
        if (topLevels.isEmpty()) {
            callback.setEnabled(true)
            return
        }
        // Back passes through only on top-level destinations.
        callback.setEnabled(destination.details.id !in activity.topLevelIds)
    }
}
