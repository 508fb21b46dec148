/*
 * Configures the shared Iterable instance f_2.p for the API key and identifier from the
 * credentials, then makes that identifier its current user. Setup stores the context, key and a
 * default m_2 configuration, restores saved email, user id and auth token from the keychain,
 * attaches the activity monitor to the app lifecycle and creates the A_2 and r_2 members when
 * missing. The second half runs only when the stored user id differs from the incoming one: an
 * optional push DISABLE for the old user, clearing in-app messages, stopping the refresh timer,
 * dropping the auth token and storing the new id.
 */
package account.me.usecases

import android.app.Application
import app.me.ApiCredentials
import com.iterable.iterableapi.A_2
import com.iterable.iterableapi.IterablePushRegistrationData
import com.iterable.iterableapi.P_2
import com.iterable.iterableapi.Q_2
import com.iterable.iterableapi.d_2
import com.iterable.iterableapi.f_2
import com.iterable.iterableapi.m_2
import com.iterable.iterableapi.r_2
import com.iterable.iterableapi.s_2
import device.DeviceUtils
import embedded.EmbeddedSessions
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import tracking.trackEvent

class InitIterableSuspend(
    private val credentials: ApiCredentials,
    private val useCase: GetMeUseCase,
) {

    suspend operator fun invoke() {
        val apiKey = credentials.apiKey
        val userId = credentials.identifier

        // Missing credentials end the call quietly: no SDK state is touched and no analytics event
        // is sent, so the SDK keeps whatever user it had.
        if (apiKey.isNullOrEmpty() || userId.isNullOrEmpty()) return

        val handler = useCase.iterableManager
        if (apiKey.isEmpty() || userId.isEmpty()) {
            handler.analytics.tracker.trackEvent("DG_iterable_empty_data")
            return
        }

        // Set up the shared Iterable instance with the API key and a default configuration
        val config = m_2(m_2.a_2())
        val context = handler.context
        // The context has to be stored first, because the keychain restore below runs only when a
        // is non-null, and the push registration further down reads the package name from a.
        f_2.p.a = context.applicationContext
        f_2.p.c = apiKey
        f_2.p.b = config
        if (f_2.p.b == null) {
            f_2.p.b = m_2(m_2.a_2())
        }
        val api = f_2.p
        if (api.a != null) {
            val keychain = api.f()
            if (keychain != null) {
                api.d = keychain.b("iterable-email")
                api.e = keychain.b("iterable-user-id")
                api.f = keychain.b("iterable-auth-token")
            } else {
                Logger.error(
                    "IterableApi",
                    "retrieveEmailAndUserId: Shared preference creation failed. Could not retrieve email/userId",
                )
            }
        }
        P_2.c(context)
        val activityMonitor = d_2.i
        // The d_2.h flag makes the lifecycle registration happen once, so repeated calls do not
        // add the same callbacks to the Application again.
        if (!d_2.h) {
            d_2.h = true
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityMonitor.g)
        }
        activityMonitor.a(f_2.p.o)
        // A_2 and r_2 are built only when missing, so a second call keeps the existing instances
        // and their state.
        if (f_2.p.j == null) {
            f_2.p.j = A_2(f_2.p, f_2.p.b.a)
        }
        if (f_2.p.k == null) {
            val iterableApi = f_2.p
            val embeddedManager = r_2()
            LinkedHashMap<Any, Any>()
            ArrayList<Any>()
            ArrayList<Any>()
            val sessions = EmbeddedSessions()
            sessions.entries = LinkedHashMap()
            sessions.session = s_2(null)
            embeddedManager.d = sessions
            embeddedManager.a = iterableApi
            f_2.p.k = embeddedManager
        }
        // Mode 0 opens a private preferences file; when the flag was never written, offline mode
        // defaults to false.
        val offlineMode = context.getSharedPreferences("itbl_saved_configuration", 0)
            .getBoolean("itbl_offline_mode", false)
        f_2.p.i.g(offlineMode)
        if (DeviceUtils.isFireTv(context.packageManager)) {
            try {
                val deviceInfo = JSONObject()
                val fireTvInfo = JSONObject()
                // Device details are nested under a "FireTV" key; a JSONException is logged and
                // initialization goes on without them.
                DeviceUtils.putDeviceInfo(fireTvInfo, context, f_2.p.c(), null)
                deviceInfo.put("FireTV", fireTvInfo)
                f_2.p.i.h(deviceInfo)
            } catch (e: JSONException) {
                Logger.error("IterableApi", "initialize: exception", e)
            }
        }

        // Switch the SDK to the given user unless it is already the current one
        val instance = f_2.p
        val currentUserId = instance.e
        // Only a change of user enters this block: with e stored as "u1" and "u1" passed in,
        // everything below is skipped; with "u2" passed in, the old session is torn down and e
        // becomes "u2".
        if (currentUserId == null || currentUserId != userId) {
            if (instance.h() && instance.a()) {
                // The DISABLE registration is built from d, e and f before they are cleared or
                // replaced further down, so it carries the previous user's values.
                val registrationData = IterablePushRegistrationData(
                    instance.d,
                    instance.e,
                    instance.f,
                    instance.a.packageName,
                    IterablePushRegistrationData.PushRegistrationAction.DISABLE,
                )
                Q_2().execute(registrationData)
            }
            val inAppManager = instance.d()
            Logger.printInfo()
            val inAppStorage = inAppManager.e
            for (message in inAppStorage.a()) {
                inAppStorage.b(message)
            }
            inAppManager.e()
            if (instance.k == null) {
                throw RuntimeException("IterableApi must be initialized before calling getEmbeddedManager(). Make sure you call IterableApi#initialize() in Application#onCreate")
            }
            LinkedHashMap<Any, Any>()
            val scheduler = instance.b()
            val refreshTimer = scheduler.e
            if (refreshTimer != null) {
                refreshTimer.cancel()
                scheduler.e = null
                scheduler.r = false
            }
            val monitorCallbacks = d_2.i.e
            val iterator = monitorCallbacks.iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next()
                if (reference.get() === scheduler) {
                    monitorCallbacks.remove(reference)
                }
            }
            val requestHandler = instance.i
            val authHandler = requestHandler.d()
            val callback = requestHandler.a
            authHandler.a()
            Logger.debug("IterableApi", "Resetting authToken")
            callback.`this$0`.f = null
            instance.d = null
            instance.e = userId
            instance.l()
            if (!instance.h()) {
                instance.k(false)
            } else {
                val activeScheduler = instance.b()
                synchronized(activeScheduler) {
                    activeScheduler.f(true)
                }
            }
        }
        // Reached both after a user switch and when the user was already current, so the event
        // does not tell the two apart.
        handler.analytics.tracker.trackEvent(
            "DG_iterable_init",
            properties = mapOf("iterableUserId" to userId),
        )
    }

}
