/*
 * Drives the OAuth authorization-code login against the Fitbit web site and keeps the stored token
 * current. login registers a listener, opens the authorize page in a Custom Tab or browser, and
 * suspends. The app then hands the redirect intent to handleRedirect, which checks the redirect
 * target and state and launches exchangeForAccessToken on the injected scope. Every outcome, error
 * or success, goes to all entries of the shared listeners list, so a pending login resumes only
 * after a redirect is handled. refreshToken and logout read the token from tokenStore and write
 * results back to it.
 */
package app.fitbit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.result.Result2
import com.talratix.guarda.fitbit.data.AuthorizationConfiguration
import fitbit.FitbitAccessToken
import fitbit.api.FitbitApi
import fitbit.api.FitbitResult
import fitbit.api.logoutContinuation
import fitbit.api.refreshTokenContinuation
import fitbit.api.requestAccessTokenContinuation
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class FitbitAuthorizer(
    private val contextHolder: ContextHolder,
    private val tokenStore: FitbitAccount,
    private val config: AuthorizationConfiguration,
    private val coroutineScope: CoroutineScope,
    private val apiClient: FitbitApi
) : FitbitAuthFlow {

    /**
     * Shared by login, handleRedirect and exchangeForAccessToken; the copy-on-write list lets the
     * forEach loops run while login adds or removes entries under synchronized(this).
     */
    val listeners = CopyOnWriteArrayList<AuthResultListener>()

    override fun handleRedirect(intent: Intent) {
        try {
            // An intent without data is ignored and no listener is told.
            val uri = intent.data ?: return
            val requestUrl = "${uri.scheme}://${uri.host}"
            val requestState = uri.getQueryParameter("state").orEmpty()

            val error = uri.getQueryParameter("error")
            val code = uri.getQueryParameter("code")

            // Only the scheme and host of the incoming URI are compared, case-insensitively, so
            // the match holds only when the configured redirect URI is a prefix of that
            // scheme-plus-host string.
            val isIntegrationHandler =
                requestUrl.startsWith(config.createRequest().redirectUri, ignoreCase = true)
            // The state echoed back must equal config.state, tying the redirect to the request
            // that login built.
            val isCurrentRequest = requestState == config.state

            // All four checks must pass to start the token exchange; for instance a valid code
            // with a mismatched state falls through to the error path below.
            if (isIntegrationHandler && isCurrentRequest && error == null && !code.isNullOrEmpty()) {
                coroutineScope.launch { exchangeForAccessToken(code) }
                return
            }

            // Here the error parameter picks the result: a known code such as access_denied maps
            // to its object, while a missing or unlisted one matches no key and yields
            // FitbitUnknown.
            listeners.forEach { listener ->
                val errorCode = FitbitErrors.errorsByCode.getOrDefault(error.orEmpty(),
                    FitbitUnknown
                )
                listener.onAuthResult(errorCode)
            }

        } catch (_: Exception) {
            // Any exception while reading the URI or the config reports FitbitUnknown to every
            // listener.
            listeners.forEach { listener ->
                listener.onAuthResult(FitbitUnknown)
            }
        }
    }

    /**
     * Suspends until the listener registered here receives a result from handleRedirect or
     * exchangeForAccessToken; it is added before the page opens so no result can arrive unseen.
     */
    override suspend fun login(): Result2<Unit> = suspendCancellableCoroutine { continuation ->
        val listener = ListenerAdapter(continuation, this)
            .also { synchronized(this) { listeners += it } }

        Uri.parse("https://www.fitbit.com/oauth2/authorize?response_type=code")
            .buildUpon()
            .apply {
                appendQueryParameter("client_id", config.createRequest().clientId)
                appendQueryParameter("redirect_uri", config.createRequest().redirectUri)
                if (config.scopes.isNotEmpty())
                    // Scope ids are joined with single spaces, e.g. ids activity and sleep become
                    // one scope value "activity sleep".
                    appendQueryParameter("scope", config.scopes.joinToString(" ") {
                        it.id
                    })
                appendQueryParameter(
                    "expires_in",
                    AuthorizationConfiguration.ExpiresIn.MONTH.seconds.toString()
                )
                // The same config.state is checked again in handleRedirect when the redirect comes
                // back.
                appendQueryParameter("state", config.state)
            }
            .build()
            .also {
                val context = contextHolder.context
                try {
                    CustomTabsIntent
                        .Builder()
                        .setUrlBarHidingEnabled(true)
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .build()
                        .apply {
                            // Android requires NEW_TASK when the context is not an Activity;
                            // NO_HISTORY keeps the login page off the back stack once it is left.
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            launchUrl(context, it)
                        }
                } catch (_: ActivityNotFoundException) {
                    // Without a Custom Tabs handler the URL goes to any app that can view it, with
                    // the same flags.
                    Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .also { intentView -> intentView.data = it }
                        .also { intentView ->
                            try {
                                context.startActivity(intentView)
                            } catch (e: Exception) {
                                // If no app can open the URL, the listener is removed before
                                // rethrowing so it is not left in the list.
                                synchronized(this) { listeners -= listener }
                                throw e
                            }
                        }
                }
            }

        // Reached only after a launch succeeded; the handler is given this authorizer and the
        // listener for the cancellation case.
        continuation.invokeOnCancellation(RemoveListenerOnCancel(this, listener))
    }

    override suspend fun refreshToken(): Result2<Unit> {
        // With no stored token this returns FitbitUnknown and makes no request.
        val currentToken = tokenStore.accessTokenFlow.first() ?: return FitbitUnknown
        // The network call runs on the IO dispatcher; the result is handled back on the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            apiClient.request { refreshTokenContinuation(apiClient, currentToken.refreshToken) }
        }
        return when (val result = response) {
            is FitbitResult.Success<*> -> run {
                // The success value is cast to FitbitAccessToken, so any other type would throw
                // ClassCastException here.
                tokenStore.saveAccessToken(result.value as FitbitAccessToken)
                Result2.Success(Unit)
            }

            is FitbitResult.Failure -> run {
                // Clears the stored token
                tokenStore.appSharedPreferences.saveFitbitAccessToken("")
                // Only the first API error is mapped; a failure carrying no errors becomes
                // FitbitUnknown.
                result.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                    ?: FitbitUnknown
            }
        }
    }

    override suspend fun logout() {
        // Does nothing when no token is stored.
        val token = tokenStore.accessTokenFlow.first() ?: return
        apiClient.request { logoutContinuation(apiClient, token.accessToken) }
        // The logout response is not inspected; the stored token is overwritten whatever the
        // request returned.
        tokenStore.appSharedPreferences.saveFitbitAccessToken("")
    }

    private suspend fun exchangeForAccessToken(code: String) {
        // Runs in coroutineScope, launched from handleRedirect, so its outcome reaches callers
        // only through the listeners.
        when (val result = apiClient.request { requestAccessTokenContinuation(apiClient, code) }) {
            is FitbitResult.Failure -> run {
                val errorCode: Result2<Unit> =
                    result.error?.errors?.firstOrNull()?.let(FitbitErrors::mapError)
                        ?: FitbitUnknown
                listeners.forEach { listener -> listener.onAuthResult(errorCode) }
            }

            is FitbitResult.Success -> run {
                val newAccessToken = result.value
                // The token is saved before scopes are checked, so it is kept even when some
                // scopes are missing.
                tokenStore.saveAccessToken(newAccessToken)

                listeners.forEach { listener ->
                    when {
                        config.scopes.isEmpty() ->
                            listener.onAuthResult(Result2.Success(Unit))

                        // Every requested scope granted.
                        config.scopes.all(newAccessToken.getScopes()::contains) ->
                            listener.onAuthResult(Result2.Success(Unit))

                        config.scopes.isNotEmpty() -> {
                            // Example: requested scopes A and B with only A granted yields
                            // FitbitMissingScopes holding B.
                            val missingScopes = config.scopes
                                .filter { newAccessToken.getScopes().contains(it).not() }
                            listener.onAuthResult(FitbitMissingScopes(missingScopes))
                        }

                        else -> listener.onAuthResult(Result2.Success(Unit))
                    }
                }
            }
        }
    }
}
