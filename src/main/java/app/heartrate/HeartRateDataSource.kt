package app.heartrate

import app.heartrate2.HeartRateDao
import java.util.concurrent.TimeUnit

class HeartRateDataSource(
    private val heartRateDao: HeartRateDao
) {

    companion object {
        val cacheDurationSeconds = TimeUnit.MINUTES.toSeconds(5)
    }


}
