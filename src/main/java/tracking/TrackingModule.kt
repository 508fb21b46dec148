/*
 * A Dagger module that provides the remote logger and the event helpers that wrap
 * AnalyticsTracker.
 */
package tracking

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.chipper.ChipperApi
import app.chipper.ChipperApiImpl
import dagger.Module
import dagger.Provides
import events.ApplicationEvents
import javax.inject.Singleton
import push.PushNotificationsEvents

/**
 * Application-wide bindings of analytics and remote logging. Built once by BaseApplication and
 * held by AppComponent.
 */
@Module
class TrackingModule {

    @Singleton
    @Provides
    fun provideLoggerManager(context: Context): ChipperApi = ChipperApiImpl(context)

    /**
     * Unscoped, so each injection gets a new ApplicationEvents built on the shared tracker.
     */
    @Provides
    fun provideApplicationEvents(analytics: AnalyticsTracker): ApplicationEvents = ApplicationEvents(analytics)

    @Provides
    fun providePushNotificationsEvents(analytics: AnalyticsTracker): PushNotificationsEvents =
        PushNotificationsEvents(analytics)
}
