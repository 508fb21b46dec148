/*
 * Holds a lock-guarded queue of pending session-end requests and, when invoked, builds and submits
 * a session-end request body. The queue methods share one ReentrantLock around a LinkedHashSet, so
 * requests come out in insertion order and an equal request already queued is not added a second
 * time. invoke may collect the session's stored heart-rate readings to derive time spent per
 * intensity level and a max and average summary. It then sends these with the caller's values
 * through serviceCodeResolver.
 */
package app.mind.session

import app.activity3.TrackingData
import app.ext.collectUntilSuccess
import app.ext.filterSuccess
import app.ext.toEmptyResult
import app.result.Result2
import app.wearable.data.HeartRateData
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import heartrate.heartRateSummary
import heartrate.intensityLevelFor
import heartrate.timeInLevel
import session.IntensityTrackingData
import session.ServiceCodeResolver
import session.SessionEndRequestBody
import session.TrackingDataValues
import util.orZero
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock

class SubmitSessionEndUseCase constructor(
    private val serviceCodeResolver: ServiceCodeResolver,
    private val heartRateDataSource: HeartRateDataSource,
    ) {
        /**
         * Because the set keeps insertion order, poll returns the oldest entry, and adding an
         * entry equal to one already queued leaves the set unchanged.
         */
        private val pendingSessions = LinkedHashSet<EndSessionRequestData>()
        private val lock = ReentrantLock()

        fun enqueue(sessionEndRequest: EndSessionRequestData) {
            // Every queue method releases the lock in finally, so an exception cannot leave it
            // held.
            lock.lock()
            try {
                pendingSessions.add(sessionEndRequest)
            } finally {
                lock.unlock()
            }
        }

        /**
         * Returns and removes the oldest queued request, or null when the queue is empty. Lookup
         * and removal happen under one lock, so two callers never receive the same entry.
         */
        fun poll(): EndSessionRequestData? {
            lock.lock()
            try {
                return pendingSessions.firstOrNull()?.also {
                    session->pendingSessions.remove(session)
                }
            } finally {
                lock.unlock()
            }
        }

        fun isNotEmpty(): Boolean {
            lock.lock()
            try {
                return pendingSessions.isNotEmpty()
            } finally {
                lock.unlock()
            }
        }

        fun clear() {
            lock.lock()
            try {
                pendingSessions.clear()
            } finally {
                lock.unlock()
            }
        }

        /**
         * maxBpm and averageBpm go into the body exactly as passed in. The summary derived from
         * the stored readings travels separately in timeInBoost.
         */
        suspend operator fun invoke(trackingData: TrackingData?,
                userId: String?=null,
                sessionId: String,
                startedAt: String?,
                actualEndedAt: String?,
                error: String?,
                maxBpm: Int?=null,
                averageBpm: Int?=null,
                offline: Boolean,
                sessionEndedAt: String?=null): Result2<Unit> {
            // Both values stay null unless the collector below assigns them. That can only happen
            // when trackingData is non-null and its summary reports heart rate or intensity.
            var timeInRestore: IntensityTrackingData? = null
            var timeInBoost: TrackingDataValues? = null
            if (trackingData != null && trackingData.summaryHasHeartRateOrIntensity()) {
                val heartRateReadings = heartRateDataSource.heartRateDao.observeBySession(sessionId = sessionId)
                // Derive intensity and heart-rate summaries from the readings recorded for the session
                collectUntilSuccess(flow = filterSuccess(flow = BannerModel(upstream = heartRateReadings)), collector = { heartRate: List<HeartRateData> ->
                    val heartRateValues = heartRate.map { readings -> readings.bpm }
                    if ((trackingData.summaryHasIntensity() || trackingData.activityHasIntensity()) && heartRateValues.isNotEmpty()) {
                        // Intensity needs at least one reading and a known maxHeartRate. Each bpm
                        // is paired with its level so that timeInLevel can total the restore, mood
                        // boost and resilience levels.
                        val maxHeartRate = trackingData.maxHeartRate
                        if (maxHeartRate != null) {
                            val levels = heartRateValues.map { bpm -> intensityLevelFor(bpm, maxHeartRate) to bpm }
                            timeInRestore = IntensityTrackingData(
                                timeInLevel(levels, IntensityLevel.RESTORE),
                                timeInLevel(levels, IntensityLevel.MOOD_BOOST),
                                timeInLevel(levels, IntensityLevel.RESILIENCE),
                            )
                        }
                    }
                    if (trackingData.summaryHasHeartRate() || trackingData.activityHasHeartRate()) {
                        val summary = heartRateSummary(heartRateValues)
                        if (summary != null) {
                            val summaryMaxBpm = summary.first
                            val summaryAverageBpm = summary.second.orZero()
                            // Both values must be positive. For example, a max of 150 with an
                            // average that orZero turns into 0 is dropped, leaving timeInBoost
                            // null.
                            if (summaryMaxBpm > 0 && summaryAverageBpm > 0) {
                                timeInBoost = TrackingDataValues(summaryMaxBpm, summaryAverageBpm, null, null)
                            }
                        }
                    }
                })
            }
            // The arguments are positional, so their order must match the SessionEndRequestBody
            // constructor.
            val body = SessionEndRequestBody(
                offline,
                maxBpm,
                averageBpm,
                error,
                actualEndedAt,
                timeInRestore,
                timeInBoost,
                userId,
                sessionEndedAt,
            )
            // startedAt and sessionId go to the call beside the body. The response is reduced to
            // success or error.
            return serviceCodeResolver.apiCall {
                serviceCodeResolver.submitSessionEnd(startedAt, sessionId, body)
            }.toEmptyResult()
        }
}
