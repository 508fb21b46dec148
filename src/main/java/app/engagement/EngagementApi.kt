/*
 * Declares one suspending GET call to v2/engagement, marked with the offset and language parameter
 * annotations, returning an ApiResponse of EngagementResponse.
 */
package app.engagement

import api.ApiResponse
import api.GetRequest
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import engagement.EngagementResponse

interface EngagementApi {

    @GetRequest("v2/engagement")
    @UtcOffsetParameter
    @LanguageParameter
    suspend fun fetchEngagement(): ApiResponse<EngagementResponse>

}
