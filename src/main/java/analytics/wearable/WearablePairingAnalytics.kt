/*
 * Records wearable pairing steps as events under one category, each sent through sendEvent with a
 * single string attribute. analytics is set after construction and must be assigned before any
 * call, or Kotlin throws UninitializedPropertyAccessException.
 */
package analytics.wearable

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.sourceIdOf

class WearablePairingAnalytics internal constructor() {

    lateinit var analytics: AnalyticsTracker

    fun trackPairingResult(success: Boolean) {
        // The Boolean is sent as the string true or false.
        sendEvent("pairing_result", hashMapOf("success" to success.toString()))
    }

    fun trackBluetoothPermission(allowed: Boolean) {
        val answer = if (allowed) { "allowed" } else { "denied" }
        sendEvent("pairing_bluetooth_permission", hashMapOf("answer" to answer))
    }

    fun trackChooseDevice(os: OS) {
        val deviceId = os.sourceIdOf()
        sendEvent("pairing_choose_device", hashMapOf("device" to deviceId))
    }

    fun sendEvent(action: String, attributes: HashMap<String, String>) {
        analytics.logEventWithDefaults(eventName = action, category = "Wearable Pairing", data = attributes)
    }
}
