/*
 * Turns a service failure into one DG_error_detected analytics event, tagged with the service
 * code's severity and user visibility.
 */
package app.analytics7

import app.analytics6.AnalyticsTracker
import com.talratix.guarda.network.events.ServiceCode

class ServiceErrorReporter(private val analyticsEvents: AnalyticsTracker) {

    fun reportServiceError(serviceCode: ServiceCode, errorCode: String, errorType: String) {
        // Example: service code 12, errorType E and errorCode 4 give the type S12_E4.
        val map = hashMapOf<String, Any?>(
            "type" to "S${serviceCode.code}_$errorType$errorCode",
            "severity" to serviceCode.severity,
            "isVisibleToUser" to serviceCode.isVisibleToUser
        )

        analyticsEvents.logEvent("DG_error_detected", data = map)
    }
}
