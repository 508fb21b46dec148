/*
 * Fetches the link configuration for a region and, when the call succeeds, saves its endpoints and
 * keys into member, chat and dawn preferences, then points the Retrofit provider at the chosen
 * base URL. The request goes through apiClient.apiCall with the service cast to RegionLinksApi,
 * and toResult wraps the response in a Result2. A failed result skips every write and is returned
 * as it came.
 */
package region.links

import app.ext.toResult
import app.preferences2.ChatPreferences
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.network.retrofit.RetrofitProvider
import app.result.Result2
import retrofit2.Response
import sessions.SessionServiceRequest

class GetRegionLinksUseCase(
    private val apiClient: @JvmSuppressWildcards SessionServiceRequest,
    private val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    private val dawnPreferences: DawnPreferences,
    private val patientClientBuilder: RetrofitProvider
) {
    suspend fun execute(
        environmentJiva: String?,
        isMember: Boolean
    ): Result2<RegionLinksResponse> {
        // apiCall handles Response<Any>, so the typed response is widened here, and the Result2 is
        // cast back to RegionLinksResponse with no runtime check, because generic types are
        // erased.
        @Suppress("UNCHECKED_CAST")
        val result = apiClient.apiCall {
            val api = apiClient.service as RegionLinksApi
            api.fetchRegionLinks(environmentJiva) as Response<Any>
        }.toResult() as Result2<RegionLinksResponse>

        if (result is Result2.Success) {
            val data = result.data

            // A missing revenuecat block or key stores an empty string, so each success overwrites
            // the old key.
            val revenueCatKey = data.revenueCatConfigs?.key.orEmpty()
            dawnPreferences.revenueCatKey.set(revenueCatKey)

            appSharedPreferences.region = data.environment
            appSharedPreferences.setEndpoint(data.endpoint)
            appSharedPreferences.environmentUrl = data.endpointMember

            // Null or empty optional URLs leave the earlier stored value in place instead of
            // clearing it.
            if (data.endpointAi.isNullOrEmpty().not()) {
                appSharedPreferences.environmentAiUrl = data.endpointAi
            }

            if (data.endpointChat.isNullOrEmpty().not()) {
                chatPreferences.chatUrl.set(data.endpointChat)
            }

            if (data.endpointLogging.isNullOrEmpty().not()) {
                appSharedPreferences.environmentLoggingUrl = data.endpointLogging
            }

            // Members use the member endpoint when one is provided, everyone else the default endpoint
            val urlMember = if (isMember && data.endpointMember.isNotEmpty()) {
                data.endpointMember
            } else {
                data.endpoint
            }
            // For example, a member with an empty endpoint_member gets endpoint, and a non-member
            // gets endpoint even when endpoint_member is set.
            patientClientBuilder.url = urlMember

            appSharedPreferences.writeKey = data.segment.key
        }

        return result
    }
}
