/*
 * Static factory, exposed to Java through JvmStatic, that builds a SegmentAnalyticsProvider from
 * member preferences and an Android context; each call constructs a new provider.
 */
package app.analytics.di

import analytics7.SegmentAnalyticsProvider
import android.content.Context
import app.preferences2.MemberPreferences

class StorageFactory {
    companion object {
        @JvmStatic
        fun createStorage(
            appSharedPreferences: MemberPreferences,
            context: Context
        ): SegmentAnalyticsProvider =
            SegmentAnalyticsProvider(appSharedPreferences, context)
    }
}
