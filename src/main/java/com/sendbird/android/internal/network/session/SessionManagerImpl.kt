/*
 * Tracks the current user's session and its refresher by reacting to connection commands delivered
 * through onEvent. An authenticating command discards any earlier session, loads one from the
 * cached keys and builds a refresher with the auth token; an authenticated command stores the new
 * session key; a logout clears both and wipes the saved keys; a session-expired command submits a
 * refresh task. The refresher reports back through onNewSession and onRefreshSessionTaskFinished,
 * which pass results on to the internal handler and then the public one.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

/**
 * When the Sendbird SDK is initialized, the user does not have a session yet, so both `session` and `sessionRefresher` will be null.
 * When authentication starts, the SDK generates `session` and `sessionRefresher` objects; logging out clears them again.
 */
internal class SessionManagerImpl(private val context: SendbirdContext) : SessionManager,
    EventListener,
    SessionRefresherHandler {
    private var sessionHandler: SessionHandler? = null
    /**
     * Notified before the public handler on refresh errors and first refreshes; on revocation, the
     * public onSessionClosed runs only inside this handler's callback.
     */
    var internalSessionHandler: InternalSessionHandler? = null

    override var session: Session? = null

    private var sessionRefresher: SessionRefresher? = null

    /**
     * Lazy, so the preferences object is built only when a method first reads or clears the saved
     * keys.
     */
    private val sessionKeyPrefs by lazy {
        SessionKeyPrefs(context.applicationContext)
    }

    /**
     * Synchronized with createNewSession, so a session and its refresher are dropped together; the
     * flag is passed on to the refresher's destroy.
     */
    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    @Synchronized
    private fun createNewSession(command: AuthenticatingCommand) {
        Logger.d("createNewSession: ${command.userId}")
        // Any earlier refresher is destroyed with interruption before the new one is built.
        clearSession(true)
        session = Session.loadFromCache(command.userId, sessionKeyPrefs)
        // Captures whether a public SessionHandler is set at this moment; setting one later does
        // not change this refresher's flag.
        sessionRefresher = SessionRefresherImpl(context, command.authToken, sessionHandler != null, this)
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // Only a SESSION_TOKEN_REVOKED logout destroys the refresher without interrupting it;
        // every other reason interrupts it.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        sessionHandler.runOnThreadOption { it.onSessionTokenRequired(sessionTokenRequester) }
    }

    override fun getHasSavedSessionKey(): Boolean {
        return sessionKeyPrefs.savedKey() != null
    }

    override fun getServiceList(): List<Service> {
        return session?.services ?: emptyList()
    }

    override fun getSessionKey(): String? {
        return session?.sessionKey
    }

    override fun getUseWebSocket(): Boolean {
        // True only when the session's services include Chat; false when there is no session.
        return session?.services?.contains(Service.Chat) == true
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d("_____ connected session=${session != null}")
                val sessionKey = command.sessionKey
                // A null key leaves the session unchanged, and with no session the key is dropped
                // as well.
                if (sessionKey != null) {
                    session?.setSessionKey(SessionKeyInfo(sessionKey, command.services))
                }
            }

            is AuthenticatingCommand -> createNewSession(command)
            is LogoutCommand -> logoutSession(command.reason)
            // No session changes for these commands.
            is AuthApiFailedCommand -> {}
            is ReconnectingCommand, ExternalDisconnectedCommand -> {}
            is InternalDisconnectedCommand -> {}
            is SessionExpiredCommand -> refreshSession(command.reason)
            else -> {}
        }
        // Called for every command, including the ones that change nothing.
        completionHandler()
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // False when there is no session; otherwise whatever setSessionKey reports.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption { it.onSessionError(refreshResult.error) }
            }

            is SessionRevoked -> {
                // The public onSessionClosed waits until the internal handler invokes this
                // callback; with no internal handler it is never called.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption { it.onSessionClosed() }
                }
            }

            is SessionRefreshed -> {
                // Only the first successful refresh is announced; later ones are silent.
                val shouldSendRefreshed = refreshResult.firstRefresh
                if (shouldSendRefreshed) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption { it.onSessionRefreshed() }
                }
            }

        }
    }

    override fun refreshSession(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $errorCode, session null: ${session == null}.")
        // Null when no refresher exists, for example before authentication or after logout; the
        // current time is handed over with the error code.
        return sessionRefresher?.submitRefreshTask(errorCode, System.currentTimeMillis())
    }

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        // Used at once for callbacks, but an existing refresher keeps the flag captured when it
        // was created.
        this.sessionHandler = sessionHandler
    }
}
