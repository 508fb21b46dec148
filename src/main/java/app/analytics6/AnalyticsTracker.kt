/*
 * Sends app events to Firebase Analytics and to a Segment client, adding member and event group
 * details from UserAnalyticsParameters to each one. Building the tracker registers device and app
 * fields as Firebase default parameters. Each logEvent call then walks the chosen providers,
 * filling a Bundle for Firebase and a JSON property object for a Segment screen or track call. The
 * Segment client is created on first use and stored back in SegmentAnalyticsProvider so later
 * calls reuse it. The wrappers below logEvent copy the caller's map and use the track set, and the
 * others only write to the event logger.
 */
package app.analytics6

import analytics7.SegmentAnalyticsProvider
import android.os.Bundle
import app.chipper2.EventLogger
import app.info.AppInfo
import app.serialization.SerializerHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.core.Analytics
import com.talratix.guarda.analytics.provider.AnalyticsProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val deviceInfo: AppInfo,
    val userAnalyticsParameters: UserAnalyticsParameters,
    private val segmentManager: SegmentAnalyticsProvider,
) {
    private val logger by lazy { EventLogger() }
    /**
     * Like the device fields below, this is lazy, but init reads it while the tracker is built, so
     * deviceInfo is queried at construction.
     */
    val appVersion by lazy {
        deviceInfo.version
    }
    fun getSegmentClient(): Analytics? {
        // Double-checked creation: the unlocked read serves the usual case, and the second read
        // inside synchronized on segmentManager keeps two threads racing on first use from both
        // calling createAnalytics.
        return segmentManager.analytics ?: synchronized(segmentManager) {
            // A null from createAnalytics is stored as is, so the next call tries again, and the
            // Segment branches skip sending while it stays null.
            segmentManager.analytics ?: segmentManager.createAnalytics().also {
                segmentManager.analytics = it
            }
        }
    }
    private val osVersion by lazy {
        deviceInfo.osVersion
    }
    val deviceName by lazy {
        deviceInfo.deviceName
    }
    private val deviceManufacturer by lazy {
        deviceInfo.manufacturer
    }
    private val applicationType by lazy {
        deviceInfo.applicationType
    }
    /**
     * Firebase attaches these six parameters to every event it logs afterwards, so the per-event
     * bundle in logEvent does not repeat them.
     */
    init {
        val defaultParameters = Bundle().apply {
            putString("app_version", appVersion)
            putString("platform", "Android")
            putString("os_version", osVersion)
            putString("device_name", deviceName)
            putString("device_manufacturer", deviceManufacturer)
            putString("application_type", applicationType)
        }
        firebaseAnalytics.setDefaultEventParameters(defaultParameters)
    }

    /**
     * eventType drives the Firebase branch and eventName the Segment branches, and a provider
     * whose name argument is null is skipped. data is written in place, so keys added for one
     * provider are still in the map when the next provider runs.
     */
    fun logEvent(
        eventType: String? = null,
        feature: String? = null,
        data: HashMap<String, Any?> = HashMap(),
        eventName: String? = null,
        providers: Array<AnalyticsProvider> = screenProviders,
    ) {
        for (provider in providers) {
            when (provider) {
                AnalyticsProvider.FIREBASE -> {
                    if (eventType != null) {
                        // Firebase event names are cut to 40 characters
                        val trimmedType = eventType.take(40)
                        // Put into the shared map so the copy loop below moves it into the bundle;
                        // a null feature falls to that loop's else branch and is left out.
                        data["feature"] = feature
                        val bundle = Bundle()
                        val eventGroupIdManager = userAnalyticsParameters.eventGroupIdManager
                        // The timestamp is taken separately for each provider, so the Firebase and
                        // Segment copies of one event can differ slightly.
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS ZZZZ", Locale.ENGLISH)
                            .format(Calendar.getInstance().time)
                        bundle.putString("date", date)
                        val preferences = userAnalyticsParameters.appSharedPreferences
                        // A userId of 0 and empty strings count as unset and add no key.
                        if (preferences.userId != 0) {
                            bundle.putInt("user_id", preferences.userId)
                        }
                        if (preferences.accountId.isNotEmpty()) {
                            bundle.putString("account_id", preferences.accountId)
                        }
                        if (preferences.programType.isNotEmpty()) {
                            bundle.putString("program_type", preferences.programType)
                        }
                        if (preferences.clearCysaRex().isNotEmpty()) {
                            bundle.putString("unit", preferences.clearCysaRex())
                        }
                        if (eventGroupIdManager.eventGroupId.isNotEmpty()) {
                            bundle.putString("event_group_id", eventGroupIdManager.eventGroupId)
                        }
                        // Only Boolean, String, Int, Long and Float values are copied, so a
                        // Double, a collection or null is dropped. A data key equal to one set
                        // above, such as date, replaces that value.
                        data.map { entry ->
                            when (entry.value) {
                                is Boolean -> bundle.putBoolean(entry.key, entry.value as Boolean)
                                is String -> bundle.putString(entry.key, entry.value as String)
                                is Int -> bundle.putInt(entry.key, entry.value as Int)
                                is Long -> bundle.putLong(entry.key, entry.value as Long)
                                is Float -> bundle.putFloat(entry.key, entry.value as Float)
                                else -> Unit
                            }
                        }
                        val parameters = bundle.keySet().joinToString(", ") { key -> "$key: ${bundle.get(key)}" }
                        logger.debug("Firebase event - Type: $trimmedType | Feature: $feature | Parameters: $parameters")
                        // For example, a 45-character type is logged under its first 40
                        // characters.
                        firebaseAnalytics.logEvent(trimmedType.take(40), bundle)
                    }
                }
                AnalyticsProvider.SEGMENT_SCREEN, AnalyticsProvider.SEGMENT_TRACK -> {
                    // These keys go into data itself and from there into the JSON properties, so a
                    // caller's map holds date, user_id and the rest afterwards.
                    if (eventName != null) {
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS ZZZZ", Locale.ENGLISH)
                            .format(Calendar.getInstance().time)
                        data["date"] = date
                        val preferences = userAnalyticsParameters.appSharedPreferences
                        if (preferences.userId != 0) {
                            data["user_id"] = preferences.userId
                        }
                        if (preferences.accountId.isNotEmpty()) {
                            data["account_id"] = preferences.accountId
                        }
                        if (preferences.programType.isNotEmpty()) {
                            // Segment gets the program type as program_name, while the Firebase
                            // bundle uses program_type.
                            data["program_name"] = preferences.programType
                        }
                        if (preferences.clearCysaRex().isNotEmpty()) {
                            data["unit"] = preferences.clearCysaRex()
                        }
                        if (feature != null) {
                            data["feature"] = feature
                        }
                        when (provider) {
                            AnalyticsProvider.SEGMENT_SCREEN -> {
                                val analytics = getSegmentClient()
                                if (analytics != null) {
                                    // The map becomes a JsonObject through the HashMap<String,
                                    // Any?> serializer found in SerializerHolder.module; screen
                                    // keeps the full eventName as its title.
                                    val properties = Json.encodeToJsonElement(
                                        SerializerHolder.module.serializer<HashMap<String, Any?>>(),
                                        data
                                    ).jsonObject
                                    analytics.screen(title = eventName, properties = properties)
                                }
                            }
                            AnalyticsProvider.SEGMENT_TRACK -> {
                                val analytics = getSegmentClient()
                                if (analytics != null) {
                                    // Track events are sent without the "MA_" prefix
                                    val trackName = eventName.removePrefix("MA_")
                                    val properties = Json.encodeToJsonElement(
                                        SerializerHolder.module.serializer<HashMap<String, Any?>>(),
                                        data
                                    ).jsonObject
                                    // For example, MA_Login is tracked as Login, and a name
                                    // without the prefix is sent unchanged.
                                    analytics.track(trackName, properties)
                                }
                            }
                            else -> {}
                        }
                        // Logged even when getSegmentClient returned null and nothing was sent.
                        val parameters = data.entries.joinToString(", ") { entry -> "${entry.key}: ${entry.value}" }
                        logger.debug("Segment event - Name: $eventName | Feature: $feature | Parameters: $parameters")
                    }
                }
            }
        }
    }

    /**
     * Logs a named event, of a feature when given, with its data to the default providers.
     */
    fun logEventWithDefaults(eventName: String, category: String? = null, data: Map<String, Any?> = HashMap()) =
        logEvent(eventType = eventName, feature = category, data = HashMap(data), eventName = eventName, providers = DEFAULT_DESTINATIONS)

    /**
     * The same event as [logEventWithDefaults], under the name and parameter names the screens'
     * event classes call it by (event name, feature, properties).
     */
    fun trackEvent(eventName: String, feature: String? = null, properties: Map<String, Any?> = HashMap()) =
        logEventWithDefaults(eventName, feature, properties)

    /**
     * Records a failure of the named component in the event log.
     */
    fun trackError(tag: String, message: String) = logger.error(message, tag = tag)

    /**
     * Records in the event log that the named screen became visible.
     */
    fun onScreenStarted(screenName: String) = logger.info("Screen started: $screenName")

    /**
     * Records in the event log that the named screen stopped being visible.
     */
    fun onScreenStopped(screenName: String) = logger.info("Screen stopped: $screenName")

    /**
     * screenProviders is logEvent's default, and logEventWithDefaults and trackEvent use
     * trackProviders through DEFAULT_DESTINATIONS. Both sets start with Firebase, so each call
     * reaches Firebase and then exactly one Segment method.
     */
    companion object {
        // Define default provider sets as constants
        val screenProviders = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.SEGMENT_SCREEN)
        val trackProviders = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.SEGMENT_TRACK)
        // The providers of a tracked event, as the screens' events name them.
        val DEFAULT_DESTINATIONS = trackProviders
    }
}
