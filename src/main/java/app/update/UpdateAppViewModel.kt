package app.update

import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import billing.ActivityResultHandler

class UpdateAppViewModel(
    val host: ActivityResultHandler
) : BaseStateViewModel() {
    override fun getUiState(): RemappingEncoder {
        return UpdateAppUiState
    }

    /**
     * Logs the screen-open event once per view model instance, at construction.
     */
    init {
        host.analyticsTracker.trackEvent(
            "MA_update_app_screen_open",
            "Enrollment update app screen",
        )
    }
}
