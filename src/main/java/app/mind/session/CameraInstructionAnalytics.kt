package app.mind.session

import app.analytics6.AnalyticsTracker

/**
 * Tracks analytics events for the camera instruction popup.
 */
class CameraInstructionAnalytics(
    val analyticsEvents: AnalyticsTracker
) {
    /**
     * The same location is sent with every popup event.
     */
    private val location = "Computer Vision"

    /**
     * Track when the popup is opened
     * @param type Popup type
     */
    fun trackPopupOpened(type: String) {
        // Each popup event records the popup type under the "type" key.
        analyticsEvents.logEventWithDefaults("MA_camera_instr_popup_opened", location, mapOf("type" to type))
    }

    /**
     * Track when the settings button is clicked from the popup
     * @param type Popup type
     */
    fun trackSettingsClicked(type: String) {
        analyticsEvents.logEventWithDefaults("MA_camera_instr_popup_settings_clicked", location, mapOf("type" to type))
    }

    /**
     * Track when the back button is clicked from the popup
     * @param type Popup type
     */
    fun trackBackClicked(type: String) {
        analyticsEvents.logEventWithDefaults("MA_camera_instr_popup_back_clicked", location, mapOf("type" to type))
    }
}
