/*
 * Declares the Retrofit GET that fetches one region's links, with region filling the path.
 */
package region.links

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RegionLinksApi {

    @GET("v1/member/region-links/{region}")
    suspend fun fetchRegionLinks(
        @Path("region") region: String?
    ): Response<RegionLinksResponse>
}
