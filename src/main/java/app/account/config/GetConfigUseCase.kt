/*
 * Fetches the remote config and stores its delete-account and testimonial-consent URLs in member
 * preferences. The API call result is converted to Result2. On success both URLs are written and
 * Unit is returned, while error and loading results pass through unchanged. Any exception thrown
 * while mapping is logged and turned into ApiResultFallback.
 */
package app.account.config

import app.ext.getLogger
import app.ext.toResult
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2

class GetConfigUseCase(
    private val apiClient: ConfigRequest,
    private val appSharedPreferences: MemberPreferences
) {
    suspend operator fun invoke(): Result2<Unit> {
        val result = apiClient.apiCall {
            apiClient.appApi.getConfig()
        }

        val configResult = result.toResult()
        return try {
            when (configResult) {
                is Result2.Success -> {
                    val response = configResult.data
                    val deleteAccountUrl = response.webLinks.deleteAccount
                    val testimonialConsentUrl = response.webLinks.testimonialConsentUrl
                    // Preferences are written only on success, so a failed or loading result
                    // leaves the stored URLs as they were.
                    appSharedPreferences.deleteAccountUrl = deleteAccountUrl
                    appSharedPreferences.testimonialConsentUrl = testimonialConsentUrl
                    Result2.Success(Unit)
                }
                is Result2.ErrorResult -> configResult
                is Result2.Loading -> configResult
            }
        } catch (e: Exception) {
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
