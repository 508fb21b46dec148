/*
 * Logs the member out by sending a logout request, then wiping local session state whatever that
 * request returned. The request result is converted first and returned last, so callers see the
 * server outcome while cleanup still runs. Teardown follows a fixed order: injected cleanables,
 * chat and socket connections, analytics, preferences, database tables and further injected calls,
 * ending with the logger reset.
 */
package logout

import app.analytics6.AnalyticsTracker
import app.analytics6.EventGroupIdManager
import app.chat.socket.SocketConnection as WebSocketManager
import app.ext.toResult
import app.preferences2.PreferencesManager
import app.preferences2.MemberPreferences as SharedPreferenceManager
import app.result.Result2
import cleanup.Cleanable
import com.google.common.collect.ImmutableSet
import com.talratix.guarda.storage.database.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import device.ApiCallSuspend
import app.chipper.ChipperApi as IDLoggerManager
import auth.logout.EmailPasswordLogoutRequest
import language.preferences.LanguagePreferenceService as ApiService
import push.ApiCallWithResult
import analytics7.SegmentAnalyticsProvider as SegmentAnalyticsService
import sendbird.init.SendbirdService
import session.ApiResponseErrorCodeDecorator

class LogoutUseCase(
    private val appSharedPreferences: SharedPreferenceManager,
    private val asyncPreferencesManager: PreferencesManager,
    private val apiService: ApiService,
    private val sendbirdManager: SendbirdService,
    private val webSocket: WebSocketManager,
    private val cleanupSteps: ImmutableSet<Cleanable>,
    private val storageCleaner: Database,
    private val pushNotifications: ApiCallWithResult,
    private val deviceRegistry: ApiCallSuspend,
    private val sessionStore: ApiResponseErrorCodeDecorator,
    private val segmentManager: SegmentAnalyticsService,
    private val analyticsEvents: AnalyticsTracker,
    private val eventGroupIdManager: EventGroupIdManager,
    private val loggerManager: IDLoggerManager
) {

    /**
     * Steps run one after another in this coroutine; an exception from any of them propagates and
     * skips everything after it, including the return.
     */
    suspend operator fun invoke(): Result2<Unit> {
        val apiResult = apiService.apiCall { EmailPasswordLogoutRequest(apiService)() }
        // There is no early return on failure, so a rejected logout request still clears the local
        // state below.
        val result = apiResult.toResult()

        // Trigger all cleanup steps generically
        cleanupSteps.forEach { it.cleanup() }

        sendbirdManager.disconnect()
        webSocket.connect()

        // Resets the Segment client with a new anonymous id
        analyticsEvents.getSegmentClient()?.reset()

        // Event Group
        eventGroupIdManager.eventGroupId = ""

        // Reset Segment
        segmentManager.analytics?.shutdown()
        // Cleared after shutdown so the field no longer points at the shut-down client.
        segmentManager.analytics = null

        // Clear preferences
        appSharedPreferences.clearAll()
        asyncPreferencesManager.resetAll()

        // Table clearing runs on the IO dispatcher, and execution resumes on the caller's context
        // afterwards.
        withContext(Dispatchers.IO) { storageCleaner.clearAllTables() }
        pushNotifications.invoke()
        deviceRegistry.invoke()
        sessionStore.invokeSuspend()

        // Logger
        loggerManager.reset()

        return result
    }
}
