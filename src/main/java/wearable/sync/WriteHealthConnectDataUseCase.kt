/*
 * Copies steps, heart rates and sleep sessions from local data into Health Connect, one record
 * type at a time. Each write method reads its own stored last-write marker, passes it through
 * clampToRecentWeek, formats it as "yyyy-MM-dd HH:mm:ss" and fetches rows after it for the fixed
 * source list. When nothing is pending, the method returns before writing. After a Success, the
 * newest timestamp in the batch becomes the new marker, so the next run starts there. After an
 * error, the marker stays unchanged and the next call queries the same window again.
 */
package wearable.sync

import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import app.healthconnect.HealthConnectData
import app.healthconnect.HealthConnectLog
import app.mind.session.GetHeartRatesByDateAndSourceUseCase
import app.onboarding.logic.GetStepsByDateAndSourceUseCase
import app.preferences2.HealthConnectPreferences
import app.result.Result2 as Result
import app.ui2.clampToRecentWeek
import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.parseUtcDate
import app.booking.slot.DateUtils2.parseZoneOffset
import app.wearable.data.SleepDetailData
import app.wearable.data.SleepSessionData
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.domain.wearable.findDataSource
import com.talratix.guarda.health.logic.domain.SleepType
import storage.sleep.SleepDao

class WriteHealthConnectDataUseCase internal constructor(
    private val healthConnectClient: HealthConnectData,
    private val healthConnectPreferences: HealthConnectPreferences,
    private val getStepsUseCase: GetStepsByDateAndSourceUseCase,
    private val getHeartRatesUseCase: GetHeartRatesByDateAndSourceUseCase,
    private val database: SleepDao
) {
    companion object {
        /**
         * Only these two sources are queried, and because the list is never empty, writeSleep
         * always takes the getSessionsAfter branch.
         */
        val sources = listOf(DataSource.MBAND, DataSource.MOVE_WEAR)
    }

    /**
     * A Result.ErrorResult in one type is only logged, so the types after it still run.
     */
    suspend fun writeAll() {
        writeSteps()
        writeHeartRates()
        writeSleep()
    }

    suspend fun writeHeartRates() {
        // The marker is turned into the same "yyyy-MM-dd HH:mm:ss" text that the lookup below
        // receives.
        val lastWrite = healthConnectPreferences.lastHeartRateWrite
            .readTimestamp()
            .clampToRecentWeek()
            .formatDate(format = "yyyy-MM-dd HH:mm:ss")

        val heartRates = getHeartRatesUseCase(lastWrite, sources)

        HealthConnectLog.info("heart rates pending to write: ${heartRates.size}")
        if (heartRates.isEmpty()) {
            HealthConnectLog.debug("No new heart rate data to write to Health Connect")
            return
        }
        // writeRequest gets the record type and a block that performs the write; only its Success
        // or ErrorResult outcome is acted on below.
        val result = healthConnectClient.healthConnectWrapper.writeRequest(HeartRateRecord::class) {
            healthConnectClient.recordHeartRate(heartRates)
        }
        if (result is Result.Success<*>) {
            HealthConnectLog.debug("Heart rate written to Health Connect")
            // The new marker is the newest sample date in the batch, not the current time; for
            // example, samples at 10:00 and 10:05 store 10:05.
            val latestTimestamp = heartRates.maxOfOrNull { it.date }
            // maxOfOrNull is null only for an empty list, which was already returned on above, so
            // this guard is a formality.
            if (latestTimestamp != null) {
                HealthConnectLog.debug("Latest Heart rate written to Health Connect: $latestTimestamp")
                healthConnectPreferences.lastHeartRateWrite.writeTimestamp(latestTimestamp)
            }
        }
        // Only logged; the marker is left as it was, so the next call reads the same rows again.
        if (result is Result.ErrorResult) {
            HealthConnectLog.error("Error writing heart rate to Health Connect")
        }
    }

    suspend fun writeSleep() {
        val lastWrite = healthConnectPreferences.lastSleepWrite
            .readTimestamp()
            .clampToRecentWeek()
            .formatDate(format = "yyyy-MM-dd HH:mm:ss")

        val dao = database
        // The getSessionsByDate fallback is reachable only if sources were empty.
        val sleepSessionList = if (sources.isNotEmpty()) {
            dao.getSessionsAfter(
                cutoff = lastWrite,
                sources = ArrayList(sources.map { it.id })
            )
        } else {
            dao.getSessionsByDate(date = lastWrite)
        }

        // A session is dropped if its start or end fails to parse or its source matches no
        // DataSource; a missing utcOffset just leaves zoneOffset null.
        val sleepData = sleepSessionList.mapNotNull { session ->
            val startAt = session.startAt.parseUtcDate("yyyy-MM-dd HH:mm:ss") ?: return@mapNotNull null
            val endAt = session.endAt.parseUtcDate("yyyy-MM-dd HH:mm:ss") ?: return@mapNotNull null
            SleepSessionData(
                startAt = startAt,
                endAt = endAt,
                dataSource = findDataSource(session.source) ?: return@mapNotNull null,
                sleepDetails = emptyList(),
                zoneOffset = session.utcOffset?.parseZoneOffset()
            )
        }.map { session ->
            // Attach the stored sleep stages that fall within each session.
            val startAt = session.startAt
            val endAt = session.endAt
            // The parsed session bounds are formatted back into the stored text form for the
            // query. A stage whose times fail to parse is dropped, while the session is kept even
            // with no stages.
            val details = dao.getSleepDetails(
                startAt.formatDate(
                    format = "yyyy-MM-dd HH:mm:ss"
                ), endAt.formatDate(
                    format = "yyyy-MM-dd HH:mm:ss"
                )
            ).mapNotNull { detail ->
                SleepDetailData(
                    startAt = detail.startAt.parseUtcDate(
                        format = "yyyy-MM-dd HH:mm:ss"
                    ) ?: return@mapNotNull null,
                    endAt = detail.endAt.parseUtcDate(
                        format = "yyyy-MM-dd HH:mm:ss"
                    ) ?: return@mapNotNull null,
                    type = SleepType.fromValue(detail.sleepType)
                )
            }
            // A new object is built because the first pass left sleepDetails empty.
            SleepSessionData(
                startAt = session.startAt,
                endAt = session.endAt,
                dataSource = session.dataSource,
                sleepDetails = details,
                zoneOffset = session.zoneOffset
            )
        }

        // The count is taken after dropped sessions are removed, so it can be lower than the rows
        // the DAO returned.
        HealthConnectLog.info("sleep pending to write: ${sleepData.size}")
        if (sleepData.isEmpty()) {
            HealthConnectLog.debug("No new sleep data to write to Health Connect")
            return
        }

        val result = healthConnectClient.healthConnectWrapper.writeRequest(SleepSessionRecord::class) {
            healthConnectClient.recordSleepSession(sleepData)
        }
        if (result is Result.Success<*>) {
            HealthConnectLog.debug("Sleep session written to Health Connect")
            // Sleep uses the latest session end, not the start; for example, sessions ending 07:00
            // and 07:30 store 07:30.
            val latestTimestamp = sleepData.maxOfOrNull { it.endAt }
            if (latestTimestamp != null) {
                HealthConnectLog.debug("Latest Sleep session written to Health Connect: $latestTimestamp")
                healthConnectPreferences.lastSleepWrite.writeTimestamp(latestTimestamp)
            }
        }
        // The marker is unchanged, so the same sessions are fetched and sent again next time.
        if (result is Result.ErrorResult) {
            HealthConnectLog.error("Error writing sleep session to Health Connect")
        }
    }

    suspend fun writeSteps() {
        val lastWrite = healthConnectPreferences.lastStepsWrite
            .readTimestamp()
            .clampToRecentWeek()
            .formatDate(format = "yyyy-MM-dd HH:mm:ss")

        // The steps lookup receives the same formatted marker and source list as heart rates.
        val steps = getStepsUseCase(lastWrite, sources)
        HealthConnectLog.info("steps pending to write: ${steps.size}")
        if (steps.isEmpty()) {
            HealthConnectLog.debug("No new steps data to write to Health Connect")
            return
        }
        val result = healthConnectClient.healthConnectWrapper.writeRequest(StepsRecord::class) {
            healthConnectClient.recordSteps(steps)
        }
        if (result is Result.Success<*>) {
            HealthConnectLog.debug("Steps written to Health Connect")
            // Steps advance the marker by interval end; for example, intervals ending 09:00 and
            // 09:15 store 09:15.
            val latestTimestamp = steps.maxOfOrNull { it.endAt }
            if (latestTimestamp != null) {
                HealthConnectLog.debug("Latest steps written to Health Connect: $latestTimestamp")
                healthConnectPreferences.lastStepsWrite.writeTimestamp(latestTimestamp)
            }
        }
        // The failure is only logged; the steps marker keeps its old value.
        if (result is Result.ErrorResult) {
            HealthConnectLog.error("Error writing steps to Health Connect")
        }
    }
}
