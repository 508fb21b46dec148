package app.heartrate

import app.heartrate2.HeartRateDao
import java.util.concurrent.TimeUnit

class HeartRateDataSource(
    private val heartRateDao: HeartRateDao
) {

    companion object {
        val cacheDurationSeconds = TimeUnit.MINUTES.toSeconds(5)
    }

    /**
     * The heart rate at a session's start and at its end: the first and the last reading kept under the session's id
     * (the timer's collector keeps the paired wearable's readings so). Each is null while no reading is kept.
     */
    suspend fun getHeartRates(sessionId: String): Pair<Int?, Int?> {
        // Newest first.
        val readings = heartRateDao.getByAssociatedIdOnce(sessionId)
        return readings.lastOrNull()?.read to readings.firstOrNull()?.read
    }
}
