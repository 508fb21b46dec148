/*
 * Sends computer-vision analytics events tagged with the stored session. Every public method
 * builds a parameter map and passes it to trackSessionEvent. That method launches on the injected
 * scope, reads the session id and session number from preferences, adds them to the map, and logs
 * the event under the "Computer Vision" category.
 */
package cv.analytics

import app.analytics6.AnalyticsTracker
import app.preferences2.CvPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CvEvents(
    private val analytics: AnalyticsTracker,
    private val repository: CvPreferences,
    private val scope: CoroutineScope
) {
    /**
     * The value goes under the "type" key, for example "type" to "success".
     */
    fun trackModelsLoad(modelsLoadSuccess: String){
        trackSessionEvent(
            eventName = "MA_models_load",
            parameters = hashMapOf("type" to modelsLoadSuccess)
        )
    }

    fun trackEventWithOrigin(eventName: String, origin: String) {
        trackSessionEvent(eventName, hashMapOf("origin" to origin))
    }

    // Adds the stored session id and session number to the parameters before logging the event
    fun trackSessionEvent(eventName: String, parameters: HashMap<String, Any>) {
        // The call returns before logging, and afterwards the coroutine writes into the caller's
        // map. Any existing "session_id" or "session_number" entries are overwritten.
        scope.launch {
            val sessionId = repository.cvSessionId.get()
            parameters["session_id"] = sessionId
            val sessionNumber = repository.cvSessionNumber.get()
            parameters["session_number"] = sessionNumber
            analytics.logEventWithDefaults(eventName, "Computer Vision", parameters)
        }
    }

    /** Logs an event that carries only the session parameters */
    fun trackSimpleEvent(eventName: String) {
        trackSessionEvent(eventName, hashMapOf())
    }
}
