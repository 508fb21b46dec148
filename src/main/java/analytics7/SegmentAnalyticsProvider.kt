package analytics7

import android.content.Context
import app.analytics.LogcatLogPlugin
import app.preferences2.MemberPreferences as AppSharedPreferences
import com.segment.analytics.kotlin.core.Analytics

class SegmentAnalyticsProvider(
    private val appSharedPreferences: AppSharedPreferences,
    private val context: Context,
) {
    @Volatile
    var analytics: Analytics? = null

    fun createAnalytics(): Analytics? {
        // An empty key returns null before the logger or preferences are touched.
        if (appSharedPreferences.writeKey.isEmpty()) {
            // No Segment key in this environment, skip initialization.
            return null
        }

        analytics?.shutdown()

        val writeKey = appSharedPreferences.writeKey
        // set up the logger for Segment
        Analytics.setLogger(LogcatLogPlugin())
        // A key made only of whitespace gets past the empty check and throws here, after the
        // logger assignment above.
        if (writeKey.isBlank()) {
            throw IllegalArgumentException("writeKey cannot be blank ")
        }
        // Segment's Android builder adds its storage, context and lifecycle plugins and starts the
        // client without waiting for it.
        val segmentAnalytics = com.segment.analytics.kotlin.android.Analytics(writeKey, context)

        appSharedPreferences.analytics = segmentAnalytics.anonymousId()

        return segmentAnalytics
    }
}
