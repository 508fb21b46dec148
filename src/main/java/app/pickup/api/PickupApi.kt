/*
 * Declares Retrofit suspend endpoints that read the pickup schedule and pickup address, and that
 * POST a new pickup.
 */
package app.pickup.api

import retrofit2.Response
import app.pickup.CreateSchedulePickupRequestBody
import app.pickup.SchedulePickupAddressResponse
import app.pickup.SchedulePickupResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PickupApi {

    @GET("v1/schedule-pickup")
    suspend fun getPickupSchedule(): Response<SchedulePickupResponse>

    @GET("v1/schedule-pickup/address")
    suspend fun getPickupAddress(): Response<SchedulePickupAddressResponse>

    /**
     * Any reply body is discarded, so success must be read from the Response status, because error
     * codes do not throw.
     */
    @POST("v1/schedule-pickup")
    suspend fun schedulePickup(@Body request: CreateSchedulePickupRequestBody): Response<Unit>
}
