package app.ui.compose6

import uistate.UiState
import app.layout.RemappingEncoder
import app.mind.session.HealthDataRepository
import app.navigation12.BaseStateViewModel

// ViewModel that reports Rive animation load failures to analytics.
class RiveLoadTracker(private val analyticsClient: HealthDataRepository) : BaseStateViewModel<UiState>() {

    /** Log a Rive animation load failure to analytics. */
    fun logLoadFailure(url: String) {
        // The URL and a fixed type are sent as event properties.
        analyticsClient.analyticsTracker.logEvent(
            "DG_anim_load_fail",
            properties = mapOf("animation_url" to url, "type" to "rive")
        )
    }

    /**
     * Always returns the same empty state; this ViewModel carries no UI data.
     */
    override val uiState: RemappingEncoder get() {
        return EmptyRiveState
    }
}
