/*
 * Fetches the health anchors from one of two API clients, chosen by the member's unit type, and,
 * when the HTTP result succeeds, rewraps the body in a new Retrofit response.
 */
package app.health.anchors

import com.talratix.guarda.domain.member.MemberUnitType
import okhttp3.Protocol
import okhttp3.Request
import retrofit2.Response

internal class HealthAnchorsRequestInvoke(
    private val unitType: MemberUnitType,
    private val service: HealthAnchorsService,
) {
    suspend fun invoke(): Response<HealthAnchorsResponse> {
        val response = when (unitType) {
            // Only MOVE uses the V2 client; every other unit type falls through to the V1 client.
            MemberUnitType.MOVE -> service.moveHealthApiService.getAnchors()
            else -> service.healthApiService.getAnchors()
        }

        return if (response.raw().isSuccessful) {
            val body = response.body()
            // The rebuilt raw response keeps none of the server's headers, status text or request
            // URL; only the parsed body carries over.
            val raw = okhttp3.Response.Builder()
                .code(200)
                .message("OK")
                .protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://localhost/").build()).build()

            Response.success(body, raw)

        } else {
            response
        }
    }
}
