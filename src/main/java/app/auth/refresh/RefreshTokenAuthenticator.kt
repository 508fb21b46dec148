/*
 * Answers authentication failures for OkHttp by returning a request to retry, or null to give up.
 * Under one lock it first retries with the stored token if that no longer matches the one the
 * failed request sent. Otherwise it reads a copy of the error body and refreshes through
 * RefreshTokenUseCase only for two error codes. Most give-up paths first report to
 * ServiceErrorReporter.
 */
package app.auth.refresh

import app.preferences2.MemberPreferences
import app.analytics7.ServiceErrorReporter
import app.network.retrofit.RetrofitProvider
import app.http.withAuthorization
import authentication.refresh2.RefreshTokenUseCase
import app.result.Result2
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val tokenStorage: MemberPreferences,
    private val errorReporter: ServiceErrorReporter,
    private val tokenRepositoryProvider: dagger.Lazy<RefreshTokenUseCase>,
    private val clientProvider: dagger.Lazy<RetrofitProvider>,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val currentAccessToken = response.request.header("Authorization")
        val isRefresh = response.request.header("RefreshToken")

        // toBoolean() is false for a missing header, so only requests marked "true" count as the
        // refresh call; those are never retried, so a failed refresh cannot start another.
        if (currentAccessToken.isNullOrBlank() || isRefresh.toBoolean()) {
            return null // Not an authorized request, or the refresh request itself
        }

        // Concurrent failures pass through here one at a time, so a later one can find a stored
        // token that differs from its own and retry with it instead of refreshing again.
        return synchronized(this) {
            val newAccessToken = tokenStorage.patientPassword

            when {
                newAccessToken != currentAccessToken -> {
                    response.request.withAuthorization(
                        authToken = newAccessToken
                    )
                }

                else -> {
                    // Copy the body so it can be read without consuming the original
                    val errorBody = response.body?.let { body ->
                        val source = body.source()
                        // request(Long.MAX_VALUE) pulls the whole body into the buffer; clone()
                        // copies those bytes with the original content type and length.
                        source.request(Long.MAX_VALUE)
                        source.buffer.clone().asResponseBody(body.contentType(), body.contentLength())
                    }
                    if (errorBody != null) {
                        val errorParser = clientProvider.get().client
                        val errorResponse = errorBody.let { errorParser?.parseErrorBody(it) }

                        if (errorResponse != null) {
                            // Only errorCode 10020 or 10030 triggers a refresh, and it is reported
                            // as a NETWORK error beforehand.
                            when (errorResponse.errorCode) {
                                10020,
                                10030 -> {
                                    errorReporter.reportServiceError(
                                        serviceCode = ServiceCode.MEMBER_ACCOUNT_REFRESH,
                                        errorCode = response.code.toString(),
                                        errorType = ErrorType.NETWORK.value
                                    )
                                    refreshToken(
                                        response = response
                                    )
                                }

                                else -> {
                                    // Any other parsed code is reported as PARSE and is not
                                    // retried.
                                    errorReporter.reportServiceError(
                                        serviceCode = ServiceCode.MEMBER_ACCOUNT_REFRESH,
                                        errorCode = response.code.toString(),
                                        errorType = ErrorType.PARSE.value
                                    )
                                    null
                                }
                            }
                        } else {
                            // Reached when there is no client or parsing yields null.
                            errorReporter.reportServiceError(
                                serviceCode = ServiceCode.MEMBER_ACCOUNT_REFRESH,
                                errorCode = response.code.toString(),
                                errorType = ErrorType.NETWORK.value
                            )
                            null
                        }
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * runBlocking runs the suspend refresh on OkHttp's calling thread while the lock is still
     * held; Result2.Success rebuilds the request with the new token, and any other result gives
     * up.
     */
    private fun refreshToken(
        response: Response,
    ): Request? =
        runBlocking {

            when (val refreshResponse = tokenRepositoryProvider.get().refreshToken()) {
                is Result2.Success -> {
                    response.request.withAuthorization(
                        authToken = refreshResponse.data.token
                    )
                }

                else -> null
            }
        }
}
