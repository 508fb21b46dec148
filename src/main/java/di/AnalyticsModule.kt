/*
 * Dagger module that builds two shared singletons: the AnalyticsTracker, assembled from Firebase
 * Analytics, app info, default user parameters and the Segment provider, and the app's
 * OkHttpClient. The client gets a disk cache, every interceptor bound into the injected set, a
 * refresh-token authenticator and a 30-second connect timeout. It also exposes Dispatchers.Default
 * without a scope.
 */
package di

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.analytics6.UserAnalyticsParameters
import analytics7.SegmentAnalyticsProvider
import app.auth.refresh.RefreshTokenAuthenticator
import com.google.firebase.analytics.FirebaseAnalytics
import app.info.AppInfo
import dagger.Module
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers

@Module
object AnalyticsModule {

    @Singleton
    @Provides
    fun provideUserAnalytics(
        firebaseAnalytics: FirebaseAnalytics,
        deviceInfo: AppInfo,
        defaultUserAnalyticsParams: UserAnalyticsParameters,
        segmentManager: SegmentAnalyticsProvider
    ): AnalyticsTracker = AnalyticsTracker(firebaseAnalytics, deviceInfo, defaultUserAnalyticsParams, segmentManager)

    /**
     * Interceptors are added in the iteration order of the injected set, and the authenticator is
     * only consulted by OkHttp when a response asks for authentication.
     */
    @Singleton
    @Provides
    fun provideHttpClient(
        @ApplicationContext context: Context,
        interceptors: MutableSet<Interceptor>,
        refreshTokenAuthenticator: RefreshTokenAuthenticator
    ): OkHttpClient {
        // Customize Http Client
        val client = OkHttpClient.Builder().apply {
            // Default Cache
            val cacheSize = (5 * 1024 * 1024).toLong() // 5 MiB
            // 5 * 1024 * 1024 = 5,242,880 bytes, which fits in an Int before widening to Long; the
            // cache lives under the app's cache directory.
            cache(Cache(context.cacheDir, cacheSize))
            // Add interceptors
            interceptors.forEach { addInterceptor(it) }
            // Add Authenticator
            authenticator(refreshTokenAuthenticator)
            // Timeout
            connectTimeout(30, TimeUnit.SECONDS)
        }
        // Building happens once, after every builder option is applied, so later changes to the
        // injected set do not reach this client.
        return client.build()
    }

    @Provides
    fun provideErrorHandler() = Dispatchers.Default

}
