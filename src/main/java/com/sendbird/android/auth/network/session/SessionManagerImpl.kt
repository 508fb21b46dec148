/*
 * Tracks the authenticated session by reacting to commands. An AuthenticatingCommand replaces the
 * Session and its SessionRefresherImpl, an AuthenticatedCommand stores the key the server sent, a
 * LogoutCommand tears both down and wipes the prefs, and a SessionExpiredCommand asks the
 * refresher to refresh. Refresh outcomes come back through onRefreshSessionTaskFinished and
 * onNewSession, and onRefreshSessionTaskFinished forwards them to the internal handler before the
 * app's handler. The session and refresher are shared mutable state, and clearSession and
 * createNewSession are synchronized on this instance. Before the first AuthenticatingCommand, key
 * updates and refreshes do nothing and give false or null.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.handler.AuthSessionHandler
import com.sendbird.android.auth.handler.AuthSessionTokenRequester
import com.sendbird.android.auth.handler.InternalSessionHandler
import com.sendbird.android.auth.handler.SessionRefresherHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.connection.LogoutReason
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdAuthContext) :
    SessionManager,
    SessionRefresherHandler,
    CommandListener {
    /**
     * Lazy, and built from the application context, so the prefs file is opened only on first use.
     */
    private val sessionKeyPrefs: SessionKeyPrefs by lazy { SessionKeyPrefs(context.applicationContext) }

    private var sessionHandler: AuthSessionHandler? = null
    private var sessionRefresher: SessionRefresher? = null

    override var session: Session? = null

    var internalSessionHandler: InternalSessionHandler? = null

    override val hasSavedSessionKey: Boolean
        get() = sessionKeyPrefs.savedKey() != null

    override val serviceList: List<Service>
        get() = session?.services ?: emptyList()

    override val sessionKey: String?
        get() = session?.sessionKey

    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) ?: false

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        // The old refresher is destroyed before its reference is dropped, so no orphaned refresher
        // keeps running.
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    @Synchronized
    private fun createNewSession(command: AuthenticatingCommand) {
        Logger.d("createNewSession: ${command.userId}")
        // Any previous session and refresher are always cleared, with interruption, before the new
        // ones are built.
        clearSession(true)
        // The cached key may be null, and a seed from another user also wipes the prefs during
        // this load.
        session = Session.loadFromCache(command.userId, sessionKeyPrefs)
        sessionRefresher = SessionRefresherImpl(
            context,
            command.authToken,
            context.useSessionExpiration,
            this
        )
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // The refresher is interrupted for every reason except SESSION_TOKEN_REVOKED.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        // Stored keys are wiped after the in-memory state is cleared.
        sessionKeyPrefs.clearAll()
    }

    override fun onCommand(command: Command) {
        Logger.dev("onCommand(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d("_____ connected session=${session != null}")
                // A null key is ignored, with no session the key is dropped, and the accept or
                // reject result is not used.
                command.sessionKey?.let { sessionKey ->
                    SessionKeyInfo(sessionKey, command.services).let {
                        session?.setSessionKey(it)
                    }
                }
            }
            is AuthenticatingCommand -> createNewSession(command)
            is LogoutCommand -> logoutSession(command.reason)
            is AuthApiFailedCommand,
            is ReconnectingCommand,
            ExternalDisconnectedCommand,
            is InternalDisconnectedCommand -> Unit
            is SessionExpiredCommand -> refreshSession(command.reason)
        }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRevoked -> {
                // The app handler is told only through the callback passed to the internal
                // handler, so with no internal handler it is never notified.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler?.onSessionClosed()
                }
            }
            is SessionRefreshed -> {
                // Only the first refresh notifies the handlers; later successful refreshes stay
                // silent.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler?.onSessionRefreshed()
                }
            }
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler?.onSessionError(refreshResult.error)
            }
        }
    }

    /**
     * False when there is no session or the new key's services rank lower than the current ones.
     */
    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean =
        session?.setSessionKey(sessionKeyInfo) ?: false

    override fun fetchNewToken(sessionTokenRequester: AuthSessionTokenRequester) {
        Logger.d("fetchNewToken")
        // With no app handler set, the token request is dropped.
        sessionHandler?.onSessionTokenRequired(sessionTokenRequester)
    }

    override fun refreshSession(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $errorCode, session null: ${session == null}.")
        // Null when no refresher exists, as before authentication or after logout; the current
        // time is passed as the request time.
        return sessionRefresher?.submitRefreshTask(errorCode, System.currentTimeMillis())
    }

    override fun setSessionHandler(sessionHandler: AuthSessionHandler?) {
        this.sessionHandler = sessionHandler
    }
}
