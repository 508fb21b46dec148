/*
 * Declares the suspending GET call that fetches computer-vision core assets, with a language
 * parameter attached.
 */
package app.exercise2

import app.network.request.GetRequest
import requestparams.LanguageParameter
import app.network.response.ApiResponse

interface CvAssetsApi {

    @GetRequest("thrive/v1/computer-vision/core-assets")
    @LanguageParameter
    suspend fun getCoreAssets(): ApiResponse<CvCoreAssetsDataResponse>
}
