/*
 * Dagger module that supplies the singleton default analytics parameters, built from member
 * preferences and the event group ID manager. It wraps the singleton AnalyticsTracker in a
 * ServiceErrorReporter and exposes Dispatchers.IO without a scope.
 */
package di

import app.analytics6.AnalyticsTracker
import app.analytics6.EventGroupIdManager
import app.analytics6.UserAnalyticsParameters
import app.preferences2.MemberPreferences
import app.analytics7.ServiceErrorReporter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
object AnalyticsParamsModule {

    @Singleton
    @Provides
    fun provideUserAnalyticsParams(
        appSharedPreferences: MemberPreferences,
        eventGroupIdManager: EventGroupIdManager
    ): UserAnalyticsParameters = UserAnalyticsParameters(appSharedPreferences, eventGroupIdManager)

    /**
     * Depends on the AnalyticsTracker binding, so the reporter and the tracker share one instance.
     */
    @Singleton
    @Provides
    fun provideEventsTracker(
        analyticsEvents: AnalyticsTracker,
    ): ServiceErrorReporter = ServiceErrorReporter(analyticsEvents)

    @JvmStatic
    @Provides
    fun provideEventDispatcher() = Dispatchers.IO
}
