package tracking

import app.analytics6.AnalyticsTracker

/**
 * Logs a screen's event with the default providers, the screen's class as the feature and its
 * name in the data.
 */
fun AnalyticsTracker.logEventWithDefaults(eventName: String, screenClass: String, screenName: String) =
    logEventWithDefaults(eventName, screenClass, mapOf("screen_name" to screenName))
