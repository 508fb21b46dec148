/*
 * Runs session refresh jobs one at a time on a single-thread executor. submitRefreshTask wraps an
 * expiration code and a request timestamp in a RefreshSessionTask, and its call runs refresh and
 * reports the outcome to the handler. Revoke codes map straight to SessionRevoked, and a request
 * older than the last refresh is skipped. Otherwise refresh loops up to three times: it asks the
 * app for a new token when the token is expired, and fetches a new session key when the key is
 * expired (LOGI when the websocket is connected, with a fallback to the REST API). Tasks share
 * lastRefreshedTs, the mutable authToken and the handler, which destroy clears before cancelling
 * queued tasks.
 */
package com.sendbird.android.auth.network.session

import com.google.gson.JsonElement
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.handler.AuthSessionTokenRequester
import com.sendbird.android.auth.handler.SessionRefresherHandler
import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.TimeoutException
import com.sendbird.android.auth.internal.utils.TimeoutLock
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.shutdownAndAwait
import com.sendbird.android.auth.internal.utils.shutdownNowAndAwait
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.connection.RefreshSessionKeyRequest
import com.sendbird.android.auth.network.commands.ws.LogiCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.util.isSessionExpirationError
import com.sendbird.android.auth.util.isSessionRelatedError
import com.sendbird.android.auth.util.isTokenRevokeError
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

internal class SessionRefresherImpl(
    private val context: SendbirdAuthContext,
    private var authToken: String? = null,
    private val expiringSession: Boolean,
    private var sessionRefresherHandler: SessionRefresherHandler?
) : SessionRefresher {
    /**
     * Having one worker thread serializes refreshes, so a task queued behind a successful refresh
     * sees the updated lastRefreshedTs and returns early.
     */
    private val sessionTaskExecutor: CancelableExecutorService = NamedExecutors.newCancelableSingleThreadExecutor("sr_stq")

    /**
     * Wall-clock millis of the last successful key refresh; 0 means none yet, so any request with
     * a positive timestamp proceeds.
     */
    private val lastRefreshedTs = AtomicLong(0L)

    /**
     * expirationCode is mutable because refresh rewrites it as it goes (400309 after a new token,
     * 0 after a key refresh), and keyExpired, tokenExpired and isExpired read it on each pass.
     */
    inner class RefreshSessionTask(
        private var expirationCode: Int,
        private val requestTs: Long
    ) : Callable<SessionRefreshResult> {
        private fun refresh(): SessionRefreshResult {
            // The revoke check comes before the already-refreshed check, so a revoke code yields
            // SessionRevoked even right after a refresh.
            if (expirationCode.isTokenRevokeError) {
                Logger.d("Revoked error code. $expirationCode")
                return SessionRevoked(
                    SendbirdException(
                        when (expirationCode) {
                            400300 -> {
                                "User has been deactivated"
                            }

                            400301 -> {
                                "User is not found"
                            }

                            else -> {
                                "Session token has been revoked"
                            }
                        },
                        expirationCode
                    )
                )
            } else {
                // The comparison is strict: with lastRefreshedTs 1500, a request stamped 1000
                // returns SessionRefreshed(false) without any network call, while one stamped 1500
                // still refreshes.
                if (requestTs < lastRefreshedTs.get()) {
                    Logger.d("already refreshed.")
                    return SessionRefreshed(false)
                }

                // Without a token there is nothing to renew on the token side, so the code is
                // forced to the key-expired value even if it arrived as 400302, skipping the app
                // token request.
                if (authToken.isNullOrEmpty()) {
                    Logger.d("guest login.")
                    expirationCode = 400309
                }

                // Records whether the app supplied a token in this run, so a second token-expired
                // answer can be told apart from the first.
                var tokenUpdated = false
                var retryCount = 0

                // Each pass does at most one token fetch and one key refresh. Example: starting at
                // 400302, pass one fetches a token, sets 400309, and refreshes the key in the same
                // pass.
                do {
                    ++retryCount
                    Logger.d("retryCount : $retryCount,  tokenExpired : $tokenExpired, keyExpired : $keyExpired")
                    if (tokenExpired) {
                        try {
                            val token = fetchTokenFromApp()
                            // A null token through onSuccess counts as the app declining; onFail
                            // instead makes fetchTokenFromApp throw, which ends as
                            // SessionRefreshError below.
                            if (token != null) {
                                // Writes the outer instance's token, so later LOGI or API calls
                                // and later tasks use it.
                                authToken = token
                                expirationCode = 400309
                                tokenUpdated = true
                                Logger.i("token refresh done")
                            } else {
                                Logger.i("App declined to refresh the session")
                                return SessionRevoked(
                                    SendbirdException("App declined to refresh the session", 800500)
                                )
                            }
                        } catch (e: SendbirdException) {
                            Logger.d("fetch token exception: $e")
                            return SessionRefreshError(e)
                        }
                    }
                    var refreshed = false
                    if (keyExpired) {
                        try {
                            val sessionKeyInfo = tryRefreshSessionKey()
                            Logger.d("refresh done: $sessionKeyInfo")
                            // Both a key and a live handler that accepts it are needed; after
                            // destroy the handler is null and this is false.
                            refreshed = sessionKeyInfo != null && sessionRefresherHandler?.onNewSession(sessionKeyInfo) ?: false
                            // This case returns at once instead of using the remaining passes.
                            if (!refreshed) {
                                Logger.d("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)")
                                return SessionRefreshError(
                                    SendbirdException(
                                        "Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)",
                                        800502
                                    )
                                )
                            }
                            // Clears expirationCode so the loop ends and isExpired is false, and
                            // stamps the time that makes older queued requests skip.
                            setRefreshed()
                        } catch (e: SendbirdException) {
                            Logger.dev("refresh exception: $e")
                            // The server's code replaces the current one, so a token-expired
                            // answer makes the next pass ask the app for a token.
                            if (e.code.isSessionExpirationError) {
                                expirationCode = e.code
                                // the token just handed over by the app was rejected again
                                if (tokenUpdated && tokenExpired) {
                                    Logger.d("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                    return SessionRefreshError(
                                        SendbirdException(
                                            "Invalid token passed on from SessionHandler.onSessionTokenRequired().",
                                            800502
                                        )
                                    )
                                }
                            } else if (e.code.isTokenRevokeError) {
                                Logger.d("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                return SessionRevoked(e)
                            }
                        }
                    }
                    if (refreshed) {
                        break
                    }
                } while (retryCount < 3)

                // A success on the third pass also leaves retryCount at 3, but setRefreshed has
                // reset the code, so isExpired is false and SessionRefreshed(true) is returned.
                if (retryCount >= 3 && isExpired) {
                    Logger.d("Max retry for updating session key has exceeded.")
                    return SessionRefreshError(
                        SendbirdException(
                            "Max retry for updating session key has exceeded.",
                            800502
                        )
                    )
                }
                return SessionRefreshed(true)
            }
        }

        /**
         * Waits for new session information provided by application.
         *
         * @throws SendbirdException that holds the reason.
         * @return new access_token, or null if the app declined to refresh the session.
         */
        @Throws(SendbirdException::class)
        private fun fetchTokenFromApp(): String? {
            // registers a lock.
            val authTokenLock = TimeoutLock("au-ft", context.authOptions.sessionTokenRefreshTimeoutSec)
            // Separates onFail from onSuccess(null), which both leave token null.
            var result = false
            var token: String? = null

            // tries to get new token by the handler.
            Logger.d("request for new token")
            // If the handler is null no callback runs, so the wait below ends only through the
            // lock timeout.
            sessionRefresherHandler?.fetchNewToken(
                object : AuthSessionTokenRequester {
                    override fun onFail() {
                        Logger.d("Failed to retrieve session token")
                        result = false
                        authTokenLock.release()
                    }

                    override fun onSuccess(newToken: String?) {
                        Logger.d("Session token retrieved")
                        Logger.internalLog("new session token : [hidden]")
                        result = true
                        token = newToken
                        authTokenLock.release()
                    }
                }
            )

            // blocks until new token is set.
            try {
                Logger.d("waiting for new token")
                authTokenLock.await()
            } catch (e: TimeoutException) {
                // A timeout maps to 800500 and any other wait failure to 800502.
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                // The lock is shut down on every path, including the throwing ones.
                authTokenLock.shutdown()
            }

            Logger.d("fetch token success : $result")
            Logger.internalLog("token : ${if (token == null) "null" else "[hidden]"}")
            // result is false only when onFail ran; a successful null token is returned as is.
            if (result.not()) {
                throw SendbirdException("Failed to get access token.", 800500)
            }
            return token
        }

        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByLOGI(): SessionKeyInfo? {
            // Uses the current authToken, which may be the one the app supplied earlier in this
            // run.
            val logiCommand = LogiCommand(authToken, expiringSession)
            Logger.d("logiCommand : $logiCommand")
            var logiResponse: ReceiveSBCommand? = null

            // registers a lock.
            val lock = TimeoutLock("sr-rskbl", context.authOptions.wsResponseTimeoutSec)
            // The lock is released for every response, but only a success is kept; a failure
            // leaves logiResponse null, which becomes the no-response exception below.
            context.requestQueue.send(true, logiCommand) { response ->
                if (response is Response.Success) {
                    logiResponse = response.value
                }
                lock.release()
            }

            // blocks until response or timeout
            try {
                lock.await()
            } catch (e: TimeoutException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                lock.shutdown()
            }

            Logger.d("logiResponse : $logiResponse")
            // A success without newKey gives null, which refresh treats as a failed refresh. A
            // Failed event rethrows the server exception so its code can be classified upstream,
            // and anything else throws 800502.
            return when (val response = logiResponse) {
                is LogiEventCommand -> {
                    when (response) {
                        is LogiEventCommand.Succeeded -> {
                            with(response.loginInfo) {
                                if (newKey != null) {
                                    SessionKeyInfo(newKey, services.toList())
                                } else {
                                    null
                                }
                            }
                        }

                        is LogiEventCommand.Failed -> {
                            with(response.exception) {
                                Logger.d("received error in LOGI response. $this")
                                throw this
                            }
                        }
                    }
                }

                else -> {
                    throw SendbirdException("Didn't receive any response on session key.", 800502)
                }
            }
        }

        @Throws(SendbirdException::class)
        private fun refreshSessionKeyByApi(): SessionKeyInfo? {
            return try {
                Logger.d("refreshing by api")
                // Both the current user and the handler's service list are required; a null
                // handler means destroy already ran.
                val currentUser = context.currentUser ?: throw SendbirdConnectionRequiredException(
                    "currentUser is not set when trying to refresh the session."
                )
                val targetServices = sessionRefresherHandler?.serviceList ?: throw SendbirdException(
                    "Session refresher has been destroyed.(user logged out)",
                    800502
                )

                // This request runs on the executor thread, so the task blocks until the API
                // answers.
                when (
                    val response = context.requestQueue.sendOnCurrentThread(
                        RefreshSessionKeyRequest(
                            context.appId,
                            authToken,
                            targetServices,
                            expiringSession,
                            currentUserId = currentUser.userId
                        )
                    )
                ) {
                    is Response.Success -> {
                        Logger.d("refresh sessionKey by API succeeded")
                        Logger.internalLog(
                            "refresh sessionKey by API succeeded : [hidden]"
                        )

                        val jobj = (response.value as JsonElement).asJsonObject
                        val key = jobj.getStringOrNull("key")
                        // A missing key gives null, which refresh treats as a failed refresh.
                        if (key != null) {
                            SessionKeyInfo(
                                key,
                                jobj.getAsStringList("services", emptyList()).mapNotNull {
                                    Service.from(it)
                                }
                            )
                        } else {
                            null
                        }
                    }

                    is Response.Failure -> {
                        Logger.d("refresh sessionKey by API failed : $response")
                        throw response.e
                    }
                }
            } catch (e: Exception) {
                // Non-Sendbird errors, such as a failed JSON cast, are wrapped as 800502, so
                // callers only have to catch SendbirdException.
                throw if (e is SendbirdException) {
                    e
                } else {
                    SendbirdException(e.message, 800502)
                }
            }
        }

        @Throws(SendbirdException::class)
        private fun tryRefreshSessionKey(): SessionKeyInfo? {
            return context.isWebSocketConnected.let { connected ->
                Logger.d("connected : $connected")
                // Over a connected socket LOGI is tried first. Session-related errors propagate so
                // refresh can act on their codes, and other failures such as timeouts fall back to
                // the API.
                if (connected) {
                    try {
                        refreshSessionKeyByLOGI()
                    } catch (e: SendbirdException) {
                        if (e.code.isSessionRelatedError) {
                            throw e
                        } else {
                            Logger.d("refreshed by LOGI exception : ${Logger.getStackTraceString(e)}")
                            refreshSessionKeyByApi()
                        }
                    }
                } else {
                    refreshSessionKeyByApi()
                }
            }
        }

        // The refresh state lives entirely in expirationCode: these getters test two specific
        // codes, and the 0 written by setRefreshed clears both.
        private val keyExpired
            get() = expirationCode == 400309
        private val tokenExpired
            get() = expirationCode == 400302
        private val isExpired
            get() = keyExpired || tokenExpired

        private fun setRefreshed() {
            expirationCode = 0
            lastRefreshedTs.set(System.currentTimeMillis())
            Logger.i("refreshed on : ${lastRefreshedTs.get()}")
        }

        // The outcome reaches the handler from the executor thread; after destroy the handler is
        // null and nothing is reported.
        override fun call(): SessionRefreshResult {
            Logger.d("update job start")

            return refresh().also {
                Logger.d("refresh session result: $it, queued count: ${sessionTaskExecutor.count()}")
                sessionRefresherHandler?.onRefreshSessionTaskFinished(it)
            }
        }
    }

    /**
     * The handler is nulled first so a running task sees null in its onNewSession and serviceList
     * checks. Queued tasks are then cancelled, and the flag chooses between interrupting shutdown
     * and graceful shutdown, both awaited.
     */
    override fun destroy(interruptRunning: Boolean) {
        Logger.d("destroy session refresher($interruptRunning)")
        sessionRefresherHandler = null
        sessionTaskExecutor.cancelAll(interruptRunning)

        if (interruptRunning) {
            sessionTaskExecutor.shutdownNowAndAwait()
        } else {
            sessionTaskExecutor.shutdownAndAwait()
        }
    }

    /**
     * Synchronized so concurrent submissions queue in a consistent order. The return type is
     * nullable, so callers must handle a task that submitIfEnabled did not queue.
     */
    @Synchronized
    override fun submitRefreshTask(
        code: Int,
        requestTs: Long
    ): Future<SessionRefreshResult>? {
        Logger.d("submitRefreshTask. code: $code, requestTs: $requestTs")
        return sessionTaskExecutor.submitIfEnabled(RefreshSessionTask(code, requestTs))
    }

    /**
     * Reports only whether a token exists, never its value.
     */
    override fun toString(): String {
        return "SessionRefresher(hasAuthToken=${authToken.isNullOrEmpty().not()}, expiringSession=$expiringSession, lastRefreshedTs=$lastRefreshedTs)"
    }
}
