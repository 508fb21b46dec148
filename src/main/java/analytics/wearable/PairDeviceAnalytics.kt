/*
 * Logs pairing-screen events through the given AnalyticsTracker, one event per track call, with no
 * state of its own. The no-devices event takes its name from the OS and uses one fixed category.
 * The intro-screen events share a second category and send the OS's source id under the device
 * key.
 */
package analytics.wearable

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.sourceIdOf

class PairDeviceAnalytics(private val analytics: AnalyticsTracker) {

    /** The tracker the pairing screens send their results with. */
    val tracker: AnalyticsTracker get() = analytics

    fun trackNoDevicesFound(os: OS) {
        // This when is an expression with no else, so it must cover every OS value; a new OS value
        // needs a branch here before this compiles.
        val action = when (os) {
            OS.WEAR_OS -> "MA_pair_wearOS_no_devices_found"
            OS.MOVE_WEAR -> "MA_pair_sword_wear_no_devices_found"
            OS.FITBIT -> {
                ""
            }

            OS.MBAND -> "MA_pair_mband_no_devices_found"
        }

        analytics.logEventWithDefaults(eventName = action, category = "Pair device - Move wearable")
    }

    fun trackAnotherButtonClick(os: OS) {
        // sourceIdOf turns the OS into the id sent as device. The three intro methods differ only
        // in their event name.
        val sourceId = os.sourceIdOf()

        analytics.logEventWithDefaults(
            eventName = "MA_pair_intro_another_button_click",
            category = "Pair device intro screen",
            data =
            hashMapOf(
                "device" to sourceId,
            ),
        )
    }

    fun trackOpen(os: OS) {
        val sourceId = os.sourceIdOf()

        analytics.logEventWithDefaults(
            eventName = "MA_pair_intro_open",
            category = "Pair device intro screen",
            data =
            hashMapOf(
                "device" to sourceId,
            ),
        )
    }

    fun trackSetupButtonClick(os: OS) {
        val sourceId = os.sourceIdOf()

        analytics.logEventWithDefaults(
            eventName = "MA_pair_intro_setup_button_click",
            category = "Pair device intro screen",
            data =
            hashMapOf(
                "device" to sourceId,
            ),
        )
    }
}
