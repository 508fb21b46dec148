package analytics7

import android.content.Context
import app.analytics.AnalyticsStartup
import app.analytics.LogcatLogPlugin
import app.analytics.config.AnalyticsConfiguration
import app.analytics.hooks.ConfigurationHook
import app.analytics.plugins.PreferencesPlugin
import app.analytics.plugins.StartupPlugin
import app.preferences2.MemberPreferences as AppSharedPreferences
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SegmentAnalyticsProvider(
    private val appSharedPreferences: AppSharedPreferences,
    private val context: Context,
) {
    @Volatile
    private var analytics: Analytics? = null

    fun createAnalytics(): Analytics? {
        // An empty key returns null before the logger or preferences are touched.
        if (appSharedPreferences.writeKey.isEmpty()) {
            // No Segment key in this environment, skip initialization.
            return null
        }

        analytics?.d()

        val writeKey = appSharedPreferences.writeKey
        // set up the logger for Segment
        Analytics.Companion.x = LogcatLogPlugin()
        // A key made only of whitespace gets past the empty check and throws here, after the
        // logger assignment above.
        if (writeKey.isBlank()) {
            throw IllegalArgumentException("writeKey cannot be blank ")
        }
        val configuration = AnalyticsConfiguration(writeKey, context)
        configuration.hook = ConfigurationHook(8)

        val segmentAnalytics = Analytics(configuration)
        segmentAnalytics.b().a(StartupPlugin())
        segmentAnalytics.b().a(PreferencesPlugin())

        // Startup is launched on the main dispatcher and not awaited, so it may still be running
        // when this returns.
        segmentAnalytics.d.b.launch(Dispatchers.Main, block = AnalyticsStartup(segmentAnalytics, null))

        appSharedPreferences.analytics = segmentAnalytics.r.a

        return segmentAnalytics
    }
}
