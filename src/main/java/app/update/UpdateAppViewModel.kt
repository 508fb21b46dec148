/*
 * Always exposes the fixed UpdateAppUiState, and logs one screen-open analytics event through the
 * host when the view model is created.
 */
package app.update

import app.navigation12.BaseStateViewModel
import billing.ActivityResultHandler

class UpdateAppViewModel(
    val host: ActivityResultHandler
) : BaseStateViewModel<UpdateAppUiState>() {
    override val uiState: UpdateAppUiState get() {
        return UpdateAppUiState
    }

    init {
        host.analyticsTracker.trackEvent(
            "MA_update_app_screen_open",
            "Enrollment update app screen",
        )
    }
}
