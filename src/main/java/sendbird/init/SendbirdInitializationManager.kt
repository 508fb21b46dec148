/*
 * Brings up Sendbird chat, the UI kit and Desk, and tears them down, turning callback APIs into
 * suspend calls that return ConnectResult. fullConnect runs initAndConnect (config check, UI kit
 * init, Desk init, repository connect) and then tokenRegistration. A Pending push-token result
 * sends control back through the repository connect and then into registration again. The
 * connected flag is set only after a successful repository connect in sendbirdConnect, and it is
 * cleared in disconnect. SendbirdUiAdapter reads the user's Sendbird credentials back through this
 * class's credentials field.
 */
package sendbird.init

import app.analytics6.AnalyticsTracker
import android.content.Context
import app.chipper2.EventLogger
import com.sendbird.android.handler.InitResultHandler
import app.lifecycle2.Refreshable
import app.preferences2.MemberPreferences
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.desk.android.SendBirdDesk
import com.sendbird.uikit.SendbirdUIKit
import kotlinx.coroutines.suspendCancellableCoroutine
import notification.push.PushTokenRegistrationHandler
import notification.push.PushTokenResult2
import sendbird.ConnectResult
import sendbird.SendbirdRepository
import sendbird.SendbirdUiKitAdapterImpl as SendbirdUiAdapterImpl
import sendbird.SendbirdDependencies
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Initializes Sendbird communication objects for the
 * rest of the app to use
 */
internal class SendbirdInitializationManager(
    private val context: Context,
    internal val credentials: MemberPreferences,
    private val contextHolder: SendbirdDependencies,
    private val connector: SendbirdRepository,
    private val configHolder: SendbirdDependencies,
    private val notifier: Refreshable,
    private val tracker: AnalyticsTracker,
) : SendbirdService {

    /**
     * Backing state for isConnected; written only by sendbirdConnect and disconnect.
     */
    private var _isConnected = false

    override val isConfigured: Boolean
        get() = with(credentials) {
            // Both fields must be non-empty; deepLinkNavPinCode also serves as the Sendbird user
            // id in SendbirdUiAdapter.UserInfoImpl.
            deepLinkNavPinCode.isNotEmpty() && sendBirdAppId.isNotEmpty()
        }

    override val isConnected: Boolean
        get() = _isConnected

    /**
     * Attempt to register current user as a Sendbird receiver
     * of push notifications
     */
    override suspend fun tokenRegistration(): ConnectResult {
        // The push token is read from configHolder.preferences, cast to MemberPreferences, so the
        // cast throws if that object is any other type. PushTokenRegistrationHandler resumes the
        // suspension with one of three PushTokenResult2 outcomes.
        return when (
            suspendCancellableCoroutine { cont ->
                SendbirdChat.registerPushToken(
                    (configHolder.preferences as MemberPreferences).pushToken,
                    PushTokenRegistrationHandler(cont)
                )
            }
        ) {
            is PushTokenResult2.Failed -> ConnectResult.Failed
            is PushTokenResult2.Pending -> sendbirdConnectAndTokenRegistration()
            is PushTokenResult2.Success -> {
                // Listeners are refreshed only after registration succeeds.
                notifier.refresh()

                ConnectResult.Success
            }
        }
    }

    /**
     * Attempt to retrieve a specific group channel
     *
     * @param channelUrl The URI of the channel to load
     * @return The channel at the URL given, or `null` if no
     * such channel is found or loading fails
     */
    override suspend fun loadGroupChannel(channelUrl: String): GroupChannel? {
        // If getChannel throws synchronously, the coroutine resumes with null. Errors reported
        // later arrive through ChannelLoadCallback, which also resumes with the channel value.
        return suspendCoroutine { cont ->
            try {
                GroupChannel.getChannel(channelUrl, ChannelLoadCallback(cont))
            } catch (e: Exception) {
                EventLogger.DEBUG_LOGGER.info("MemberApplication - can't load group channel : $e")
                cont.resume(null)
                tracker.trackError(SendbirdInitializationManager::class.java.simpleName, String())
            }
        }
    }

    override fun initDesk() {
        SendBirdDesk.init()
    }

    /**
     * Push-token unregistration is issued before the UI kit disconnect. If either call throws, the
     * error is logged and tracked rather than rethrown.
     */
    override fun disconnect() {
        try {
            SendbirdChat.unregisterPushToken(
                credentials.pushToken,
                PushTokenUnregistrationHandler()
            )
            SendbirdUIKit.disconnect(DisconnectHandler())
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.info("MemberApplication - can't disconnect channel : $e")
            tracker.trackError(SendbirdInitializationManager::class.java.simpleName, String())
        } finally {
            // Runs even when unregistering or disconnecting throws, so isConnected reads false
            // after every disconnect call.
            _isConnected = false
        }
    }

    override suspend fun fullConnect(): ConnectResult {
        return when (initAndConnect()) {
            is ConnectResult.Failed -> ConnectResult.Failed
            is ConnectResult.Success -> tokenRegistration()
        }
    }

    /**
     * Unlike initAndConnect, this passes the caller's handler in a SendbirdUiAdapter, does not
     * connect, and never changes isConnected.
     */
    override fun initUIKit(initResultHandler: InitResultHandler) {
        SendbirdUIKit.initFromForeground(
            SendbirdUiAdapter(this, initResultHandler),
            context
        )
    }

    /**
     * Initialize Sendbird UI components and connect to the Sendbird App service
     * Attempts this only if all required data has been loaded into shared
     * preferences.
     */
    private suspend fun initAndConnect(): ConnectResult {
        // This check fails fast before any SDK call, so a missing pin code or app id never reaches
        // UI kit init.
        if (!isConfigured) {
            EventLogger.DEBUG_LOGGER.info("MemberApplication - can't init Sendbird : Missing data")
            return ConnectResult.Failed
        }

        return when (
            suspendCancellableCoroutine { cont ->
                if (cont.isActive) {
                    SendbirdUIKit.initFromForeground(
                        SendbirdUiAdapterImpl(contextHolder, cont),
                        contextHolder.context as Context
                    )
                }
            }
        ) {
            // If Sendbird UI init fails, no need to make the second call
            is ConnectResult.Failed -> ConnectResult.Failed
            is ConnectResult.Success -> {
                // Desk is initialized only after UI kit init succeeds and before the repository
                // connect.
                initDesk()
                when (sendbirdConnect()) {
                    is ConnectResult.Failed -> ConnectResult.Failed
                    is ConnectResult.Success -> ConnectResult.Success
                }
            }
        }
    }

    /**
     * Run the initial connection of the Sendbird service to
     * the whole app
     */
    private suspend fun sendbirdConnect(): ConnectResult {
        return when (connector.run()) {
            is ConnectResult.Failed -> ConnectResult.Failed
            is ConnectResult.Success -> {
                // Set here only, so a failed connector.run leaves the flag unchanged.
                _isConnected = true
                ConnectResult.Success
            }
        }
    }

    /**
     * Reached from a Pending token result. Unlike sendbirdConnect, it never sets isConnected, and
     * on success it re-enters tokenRegistration.
     */
    private suspend fun sendbirdConnectAndTokenRegistration(): ConnectResult {
        return when (connector.run()) {
            is ConnectResult.Failed -> ConnectResult.Failed
            is ConnectResult.Success -> tokenRegistration()
        }
    }
}
