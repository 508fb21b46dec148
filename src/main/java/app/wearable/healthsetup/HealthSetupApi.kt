/*
 * Retrofit endpoints that tell the backend the connection setup was viewed and send the health
 * permission status; both return bodiless responses.
 */
package app.wearable.healthsetup

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import wearable.permissions.SendHealthPermissionsStatusBody

interface HealthSetupApi {
    @POST("v1/health/connection-setup-viewed")
    suspend fun markConnectionSetupViewed(): Response<Unit>

    @POST("v1/health/permissions")
    suspend fun updatePermissions(
        @Body body: SendHealthPermissionsStatusBody,
    ): Response<Unit>
}
