/*
 * Declares Retrofit suspend calls for a week overview, queried by week and year or for the default
 * prescription, and for a prescription list, each returning the raw Response.
 */
package meldavel

import activity.WeekOverviewResponse
import app.move.prescription.PrescriptionResponse
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeekMeldaVel {
    @GET("move/v2.1/week/overview")
    @LanguageParameter
    suspend fun getWeekOverview(@Query("week") week: Int, @Query("year") year: Int): Response<WeekOverviewResponse>

    /**
     * Uses the same path as getWeekOverview; only the query parameter differs.
     */
    @GET("move/v2.1/week/overview")
    @LanguageParameter
    suspend fun getDefaultPrescriptionOverview(@Query("default_prescription") defaultPrescription: Boolean): Response<WeekOverviewResponse>

    @GET("move/v1/prescriptions")
    suspend fun getPrescriptions(): Response<List<PrescriptionResponse>>
}
