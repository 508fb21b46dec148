/*
 * Requests the environment configuration for a token and turns the reply into a result: a parsed
 * error body, a success carrying an EnvironmentResult, or the generic fallback. On success, the
 * also block stores the returned endpoints and keys in the member, chat and Dawn preferences, then
 * repoints the Retrofit provider's base url. Callers get the result only after these writes have
 * run.
 */
package app.environment.usecase

import api.ApiResult
import app.environment.EnvironmentResult
import app.environment.ErrorResponse
import app.ext.parseResponse
import app.network.retrofit.RetrofitProvider
import app.preferences2.ChatPreferences
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback as GenericError
import app.result.Result2 as Result
import auth.emailpassword.EmailPasswordEnvironmentRequest
import auth.emailpassword.EmailPasswordEnvironmentResponse
import auth.emailpassword.invoke
import retrofit2.Response

class EnvironmentUseCase(
    private val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    private val dawnPreferences: DawnPreferences,
    private val apiClient: EmailPasswordEnvironmentRequest,
    private val patientClientBuilder: RetrofitProvider
) {
    /**
     * The when is the returned value; apiCall wraps the request, cast to Response<Any>, and yields
     * the ApiResult that the branches below test.
     */
    suspend operator fun invoke(token: String) = when (
        val result = apiClient.apiCall { apiClient.invoke(token) as Response<Any> }) {
        is ApiResult.ApiError -> {
            // these codes carry an environment-specific error body
            when (result.errorCode) {
                // For example, errorCode 404 parses errorData as ErrorResponse, while 500 falls to
                // the else branch and parses it as GenericError.
                404, 70_000 -> parseResponse(ErrorResponse::class.java, result.errorData)

                else -> parseResponse(GenericError::class.java, result.errorData)
            }
        }

        is ApiResult.Success -> {
            (result.value as EmailPasswordEnvironmentResponse?)?.let {
                // Only the key of each nested segment and RevenueCat config is kept, and a missing
                // config leaves that key null; a null response body gives GenericError instead.
                Result.Success(
                    EnvironmentResult(
                        environment = it.environment,
                        endpoint = it.endpoint,
                        endpointMember = it.endpointMember,
                        endpointAi = it.endpointAi,
                        endpointChat = it.endpointChat,
                        endpointLogging = it.endpointLogging,
                        segmentKey = it.segmentConfigs?.key,
                        revenueCatKey = it.revenueCatConfigs?.key
                    )
                )
            } ?: GenericError
        }
    }.also {
        // Side effects run only for a success; error and fallback results pass through unchanged.
        if (it is Result.Success<EnvironmentResult>) {
            it.data.apply {
                // Absent keys and the member endpoint are written as empty strings, so they always
                // replace any value stored earlier.
                dawnPreferences.revenueCatKey.set(this.revenueCatKey.orEmpty())
                appSharedPreferences.region = environment
                appSharedPreferences.setEndpoint(endpoint)
                appSharedPreferences.environmentUrl = endpointMember.orEmpty()
                appSharedPreferences.writeKey = segmentKey.orEmpty()
                // The AI, chat and logging urls are written only when present and non-empty, so a
                // reply without them keeps the values stored before.
                if (!endpointAi.isNullOrEmpty()) {
                    appSharedPreferences.environmentAiUrl = endpointAi
                }
                if (!endpointChat.isNullOrEmpty()) {
                    chatPreferences.chatUrl.set(endpointChat)
                }
                if (!endpointLogging.isNullOrEmpty()) {
                    appSharedPreferences.environmentLoggingUrl = endpointLogging
                }
            }

            // update the dynamic url info
            patientClientBuilder.url = it.data.endpoint
        }
    }
}
