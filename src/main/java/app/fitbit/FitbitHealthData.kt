package app.fitbit

import app.result.Result2

/**
 * Each call returns Result2.Success with the payload or an ErrorResult; dates are passed as plain
 * strings.
 */
interface FitbitHealthData {

    /**
     * Retrieve the steps sample for the provided [date].
     */
    suspend fun getStepsIntraDay(date: String): Result2<*>

    /**
     * Scans all pages of the user's activities for the provided [dateRange].
     */
    suspend fun getActivities(dateRange: String): Result2<*>

    /**
     * Retrieve the sleep samples between [firstDate] and [secondDate].
     */
    suspend fun getSleepRange(firstDate: String, secondDate: String): Result2<*>

    /**
     * Retrieve the heart rate samples for the provided [date]
     */
    suspend fun getHeartRatesIntraDay(date: String): Result2<*>
}
