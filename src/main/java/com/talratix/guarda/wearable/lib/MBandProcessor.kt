/*
 * Detects sleep sessions from accelerometer and heart-rate data fetched through an algorithm
 * source. detectSleep walks the requested range in windows of up to 24 hours. processWindow slides
 * each window forward an hour at a time until the detected sleep is followed by enough waking
 * time. processSearchPeriod turns a window's samples into features, classifies each accelerometer
 * timestamp as sleep or not, and condenses the results into periods. detectSleep then merges and
 * groups those periods into sessions and withholds any that may still be ongoing, while maxDataEnd
 * and lastSleepEnd carry state between calls.
 */
package com.talratix.guarda.wearable.lib

import app.encoding.ProvidersFactory
import com.talratix.guarda.wearable.lib.data.DeviceType
import com.talratix.guarda.wearable.lib.data.SleepStatus
import com.talratix.guarda.wearable.lib.data.SleepType
import com.talratix.guarda.wearable.lib.log.SleepLogEvent
import sleep.features.SleepJoinedFeatures
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import analytics.hrv.HRDiffToMeanMetrics
import analytics.hrv.KripkeColeMetrics
import wearable.health.records.HeartRateData
import wearable.health.records.PeriodTimeWindow
import wearable.health.records.SleepClassification
import wearable.health.records.SleepDetailData
import wearable.health.records.SleepSessionData
import time.Clock
import timeutil.formatTimestamp
import timeutil.hoursToMillis
import timeutil.minutesToMillis

/**
 * As a singleton object, maxDataEnd and lastSleepEnd persist for the whole process and are shared
 * by every caller.
 */
object MBandProcessor {
    /**
     * The algorithm source is fetched from ProvidersFactory once, on first use by
     * processSearchPeriod, and reused afterwards.
     */
    private val algorithmLazy = lazy { ProvidersFactory.getAlgorithmSource() }

    /**
     * Latest data timestamp seen by processSearchPeriod, which only raises it; detectSleep
     * compares session ends against it to tell whether data exist after a session.
     */
    var maxDataEnd: Long = 0
    /**
     * End of the last period accepted by the most recent processSearchPeriod call that reached its
     * final step, or null when that call accepted none; it shapes the leading-sleep rule of the
     * next call.
     */
    var lastSleepEnd: Long? = null

    /**
     * Interval bounds in seconds, passed as the lower and upper limits of the
     * averageIntervalMinutes filter.
     */
    private val hrMinInterval: Long = 10
    private val maxInterval: Long = 300
    private val accMinInterval: Long = 30

    enum class SensorDataType { ACC, HR }

    /**
     * Sorted timestamps are grouped while neighbours differ by at most gapThresholdMin.
     * Consecutive group starts give intervals, only the first 20 are considered, and those within
     * the bounds (given in seconds, compared in milliseconds) are averaged and divided by 60000.
     * For example, group starts at 0, 60000 and 150000 give (60000 + 90000) / 2 / 60000 = 1.25.
     */
    private fun averageIntervalMinutes(
        timestamps: List<Long>,
        fallbackMinutes: Double,
        gapThresholdMin: Long,
        minIntervalSec: Long,
        maxIntervalSec: Long
    ): Double {
        // Fewer than two timestamps cannot form an interval, so the fallback is returned directly.
        if (timestamps.size < 2) return fallbackMinutes

        val sorted = timestamps.sorted()

        val groups = mutableListOf<List<Long>>()
        var current = mutableListOf(sorted[0])

        for (i in 1 until sorted.size) {
            // The threshold is compared with raw timestamp differences, so it is in the same unit
            // as the timestamps.
            if (sorted[i] - sorted[i - 1] <= gapThresholdMin) {
                current.add(sorted[i])
            } else {
                if (current.isNotEmpty()) groups.add(current.toList())
                current = mutableListOf(sorted[i])
            }
        }
        if (current.isNotEmpty()) groups.add(current.toList())

        // A single group has no neighbour to measure from; the fallback is also used further down
        // when no interval falls inside the bounds.
        if (groups.size < 2) return fallbackMinutes

        return groups.zipWithNext()
            .take(20)
            .map { (first, next) -> next.first() - first.first() }
            .filter { it in (minIntervalSec * 1000)..(maxIntervalSec * 1000) }
            .takeIf { it.isNotEmpty() }
            ?.average()
            ?.div(60000.0) // Converts milliseconds to minutes
            ?: fallbackMinutes
    }

    /**
     * Returns finished sleep sessions between startTimeInMillis and the current UTC time. Windows
     * from processWindow are chained end to start, so each new window of up to 24 hours begins
     * where the last detected period ended. Periods are then sorted, overlapping ones are fused,
     * and ones separated by at most an hour are grouped into one session, whose details keep each
     * period with an UNKNOWN sleep type.
     */
    suspend fun detectSleep(startTimeInMillis: Long): List<SleepSessionData> {
        val endTimeInMillis = Clock.getInstance().generateUTCTimestampLong()

        val searchPeriod = SearchPeriod(startTimeInMillis, endTimeInMillis)

        // SearchPeriod decides whether the range holds enough time; if not, the shortfall is
        // logged with its hour counts and no search runs.
        val initialPeriod: PeriodTimeWindow? = if (!searchPeriod.isLongEnough) {
            val availableHours = searchPeriod.durationMillis.toDouble() / 3600000L
            val requiredHours = 12

            RecorderHolder.recorder?.logDebug(
                "Sleep search skipped: only ${availableHours}h of data available, ${requiredHours}h required.",
                hashMapOf("required_hours" to requiredHours.toString(), "available_hours" to availableHours.toString())
            )
            null
        } else {
            // The first window covers at most 24 hours from the start, clipped to now.
            PeriodTimeWindow(
                startTimeInMillis,
                minOf(hoursToMillis(24) + startTimeInMillis, endTimeInMillis)
            )
        }

        if (initialPeriod == null) return emptyList()

        val totalSleepPeriods = mutableListOf<PeriodTimeWindow>()

        if (initialPeriod.periodStartInMillis < endTimeInMillis) {
            var currentWindow = processWindow(initialPeriod, startTimeInMillis, endTimeInMillis)

            // The loop ends when a window yields no periods, or when the last period's end reaches
            // the search end.
            while (currentWindow.isNotEmpty()) {
                totalSleepPeriods.addAll(currentWindow)

                val lastPeriodTimestamp = currentWindow.last().periodEndInMillis

                // Example: with a period ending at 07:00 and now at 20:00, the next window runs
                // from 07:00 to 20:00, 13 hours instead of 24.
                val nextInitialPeriod = if (lastPeriodTimestamp >= searchPeriod.endTimeInMillis) {
                    null
                } else {
                    PeriodTimeWindow(
                        lastPeriodTimestamp,
                        minOf(lastPeriodTimestamp + hoursToMillis(24), searchPeriod.endTimeInMillis)
                    )
                }

                if (nextInitialPeriod == null || nextInitialPeriod.periodStartInMillis >= endTimeInMillis) break

                currentWindow = processWindow(nextInitialPeriod, startTimeInMillis, endTimeInMillis)
            }
        }

        // Snapshot taken after every processSearchPeriod call of this run, so it includes the
        // latest data seen.
        val sessionMaxDataEnd = maxDataEnd

        if (totalSleepPeriods.isEmpty()) return emptyList()

        // Sorting first lets a single pass fuse any period that starts at or before the running
        // end; for example, [1:00, 3:00] and [2:30, 4:00] become [1:00, 4:00].
        val sortedPeriods = totalSleepPeriods.sortedBy { it.periodStartInMillis }
        
        val mergedPeriods = mutableListOf<PeriodTimeWindow>()
        var current = sortedPeriods[0]
        for (i in 1 until sortedPeriods.size) {
            val next = sortedPeriods[i]
            if (next.periodStartInMillis <= current.periodEndInMillis) {
                current = PeriodTimeWindow(
                    current.periodStartInMillis, 
                    maxOf(current.periodEndInMillis, next.periodEndInMillis)
                )
            } else {
                mergedPeriods.add(current)
                current = next
            }
        }
        mergedPeriods.add(current)

        val sessionGroups = mutableListOf<List<PeriodTimeWindow>>()
        var currentSession = mutableListOf<PeriodTimeWindow>()

        // A merged period whose gap from the previous one is at most an hour joins the same
        // session, so a 50-minute break keeps two periods together while a 70-minute break splits
        // them.
        for (period in mergedPeriods) {
            if (currentSession.isEmpty()) {
                currentSession.add(period)
            } else {
                val lastEnd = currentSession.last().periodEndInMillis
                // Sessions are merged if they're within 1 hour
                if (period.periodStartInMillis - lastEnd <= hoursToMillis(1)) {
                    currentSession.add(period)
                } else {
                    sessionGroups.add(currentSession)
                    currentSession = mutableListOf(period)
                }
            }
        }
        if (currentSession.isNotEmpty()) sessionGroups.add(currentSession)

        val finalSessions = mutableListOf<SleepSessionData>()

        for (group in sessionGroups) {
            val start = group.minOf { it.periodStartInMillis }
            val end = group.maxOf { it.periodEndInMillis }

            val bufferMinutes = 15
            val bufferMillis = minutesToMillis(bufferMinutes)
            val cutoffTime = endTimeInMillis - bufferMillis

            // A session is held back unless its end is earlier than 15 minutes before now and at
            // least 15 minutes of data exist after it. For example, with now at 10:00, a session
            // ending at 09:50 is skipped because 09:50 is not before the 09:45 cutoff.
            val hasExtraDataPastEnd = sessionMaxDataEnd - end >= bufferMillis
            val isEndSafe = end < cutoffTime
            
            val shouldReturn = isEndSafe && hasExtraDataPastEnd

            if (!shouldReturn) {
                RecorderHolder.recorder?.logDebug("Sleep session not returned ending at $end session end is too close to current time or last available data, may still be ongoing.", hashMapOf("period_end" to formatTimestamp(end)))
                continue
            }

            RecorderHolder.recorder?.logDebug(
                "Sleep session returned: [${formatTimestamp(start)}, ${formatTimestamp(end)}] with ${group.size} period(s) in between.",
                hashMapOf("period_start" to formatTimestamp(start), "period_end" to formatTimestamp(end))
            )

            val details = group.map {
                SleepDetailData(it.periodStartInMillis, it.periodEndInMillis, SleepType.UNKNOWN)
            }

            finalSessions.add(SleepSessionData(
                start,
                end,
                DeviceType.MBAND,
                details
            ))
        }

        return finalSessions
    }

    /**
     * Runs processSearchPeriod on the window. While the last detected period ends less than 15
     * minutes before the window end, it shifts both window edges forward by an hour and tries
     * again, so sleep cut off by the window edge can be seen whole. The end is clamped to
     * mainEndTimeInMillis while the start keeps moving, so the window shrinks near the end. It
     * stops once the window drops under 12 hours, or one pass after the end reaches the main end,
     * and returns the latest result, which may be empty.
     */
    private suspend fun processWindow(
        currentWindow: PeriodTimeWindow,
        mainStartTimeInMillis: Long,
        mainEndTimeInMillis: Long
    ): List<PeriodTimeWindow> {
        val oneHourInMillis = hoursToMillis(1)

        var currentWindow = currentWindow

        // A window that already extends past the overall end is not searched.
        if (currentWindow.periodEndInMillis > mainEndTimeInMillis) {
            return emptyList()
        }

        var lastResult = processSearchPeriod(currentWindow, mainStartTimeInMillis)

        var atEnd = false

        while (true) {
            // Example: a window ending at 08:00 with a last period ending at 07:30 leaves 30
            // minutes awake, which is enough to accept the result; a period ending at 07:50 leaves
            // 10 minutes and triggers another shift.
            if (lastResult.isNotEmpty()) {
                val lastWakeInterval =
                    currentWindow.periodEndInMillis - lastResult.last().periodEndInMillis
                if (lastWakeInterval >= minutesToMillis(15)) {
                    return lastResult
                }
            }

            val newEnd =
                minOf(currentWindow.periodEndInMillis + oneHourInMillis, mainEndTimeInMillis)
            val newStart =
                minOf(currentWindow.periodStartInMillis + oneHourInMillis, mainEndTimeInMillis)

            currentWindow = PeriodTimeWindow(newStart, newEnd)
            // atEnd was set on the previous pass, so the window that first reached the main end is
            // still searched once before this returns.
            if (atEnd || currentWindow.periodEndInMillis - currentWindow.periodStartInMillis < hoursToMillis(12)) {
                return lastResult
            }

            if (newEnd == mainEndTimeInMillis) {
                atEnd = true
            }

            if (currentWindow.periodEndInMillis > mainEndTimeInMillis) {
                return lastResult
            }

            lastResult = processSearchPeriod(
                currentWindow, mainStartTimeInMillis
            )
        }
    }

    /**
     * Returns the sleep periods found in one window, or an empty list when data are too sparse or
     * a feature set comes out empty. Accelerometer samples give Kripke-Cole and rolling angle
     * features at their own timestamps, and heart-rate samples outside the summary's sleep
     * intervals give per-session features. Each accelerometer timestamp is joined with the nearest
     * heart-rate feature, classified by fixed thresholds, smoothed, and turned into
     * duration-filtered periods. Early returns leave lastSleepEnd as it was; otherwise it is
     * overwritten, with null when no period is accepted.
     */
    private suspend fun processSearchPeriod(
        searchPeriod: PeriodTimeWindow,
        mainStartTimeInMillis: Long
    ): List<PeriodTimeWindow> {
        val algorithm = algorithmLazy.value

        val accTimePeriod = searchPeriod.periodStartInMillis
        val accTimePeriodEnd = searchPeriod.periodEndInMillis

        val accData = algorithm.processSearchPeriodIteratively(
            startTimeInMillis = accTimePeriod, endTimeInMillis = accTimePeriodEnd
        )

        val hrTimePeriod = searchPeriod.periodStartInMillis
        val hrTimePeriodEnd = searchPeriod.periodEndInMillis

        val hrData = algorithm.getSleepData(
            startTimeInMillis = hrTimePeriod, endTimeInMillis = hrTimePeriodEnd
        )

        val sleepSummaryData = algorithm.fetchSleepSummary(
            startTimeInMillis = searchPeriod.periodStartInMillis,
            endTimeInMillis = searchPeriod.periodEndInMillis
        )

        // Average sampling intervals in minutes, with fallbacks of 3 minutes for heart rate and
        // half a minute for the accelerometer when fewer than two samples exist.
        val hrIntMin = if (hrData.size < 2) 3.0 else averageIntervalMinutes(
            hrData.map { it.timestampInMillis }, 3.0, 20, accMinInterval, maxInterval
        )

        val accIntMin = if (accData.size < 2) 0.5 else averageIntervalMinutes(
            accData.map { it.timestampInMillis }, 0.5, 2, hrMinInterval, maxInterval
        )

        val totalTimeMin =
            (searchPeriod.periodEndInMillis - searchPeriod.periodStartInMillis).toDouble() / 60000.0

        // Expected sample counts are based on half of the window length
        val expectedAccCount = totalTimeMin * 0.5f / accIntMin
        // Example: a 24-hour window is 1440 minutes, so with accIntMin at 0.5 at least 1440
        // accelerometer samples are required.
        if (accData.size < expectedAccCount) {
            val event = SleepLogEvent.InsufficientSensorData(
                searchPeriodStart = searchPeriod.periodStartInMillis,
                searchPeriodEnd = searchPeriod.periodEndInMillis,
                sensorSamplesCount = accData.size,
                sensorType = "ACC"
            )
            RecorderHolder.recorder?.logInfo(event.getMessage(), event.toAttributes())
            return emptyList()
        }

        val expectedHrCount = totalTimeMin * 0.5f / hrIntMin
        // Heart rate only has to reach half its expected count: with hrIntMin at 3 over 1440
        // minutes the expected count is 240, so 120 samples suffice.
        if (hrData.size < expectedHrCount/2) {
            val event = SleepLogEvent.InsufficientSensorData(
                searchPeriodStart = searchPeriod.periodStartInMillis,
                searchPeriodEnd = searchPeriod.periodEndInMillis,
                sensorSamplesCount = hrData.size,
                sensorType = "HR"
            )
            RecorderHolder.recorder?.logInfo(event.getMessage(), event.toAttributes())
            return emptyList()
        }

        // Takes the last element of each list rather than scanning for the largest value, and
        // gives 0 when all lists are empty.
        val lastDataTs = listOfNotNull(
            accData.lastOrNull()?.timestampInMillis,
            hrData.lastOrNull()?.timestampInMillis,
            sleepSummaryData.lastOrNull()?.endTimestampInMillis
        ).maxOrNull() ?: 0L

        // The shared value is only raised here, so detectSleep sees the furthest data across all
        // windows searched.
        if (lastDataTs > maxDataEnd) {
            maxDataEnd = lastDataTs
        }

        val kripkeColeAlgorithm = KripkeColeMetrics()
        val accMagnitudes = accData.map { it.magnitude }
        val accTimestamps = accData.map { it.timestampInMillis }
        // Weighted sum of the neighbouring samples, starting 4 samples before the current one
        val kripkeColeRawFeatures = accMagnitudes.mapIndexed { index, _ ->
            var weightedSum = 0.0
            for (j in 0 until kripkeColeAlgorithm.weights.size) {
                // Weight j lines up with the sample j - 4 positions from the current one, so
                // weight index 4 falls on the current sample; indices outside the list contribute
                // nothing, as if the list were zero-padded.
                val sampleIndex = index - 4 + j
                if (sampleIndex >= 0 && sampleIndex < accMagnitudes.size) {
                    weightedSum += (kripkeColeAlgorithm.weights[j] * accMagnitudes[sampleIndex]).toDouble()
                }
            }
            KripkeColeMetrics.KripkeColeFeature(kripkeColeAlgorithm.scaleFactor * weightedSum, accTimestamps[index])
        }
        // This can only be empty when there are no accelerometer samples.
        if (kripkeColeRawFeatures.isEmpty()) {
            val event = SleepLogEvent.FeatureExtractionFailed(searchPeriod.periodStartInMillis, searchPeriod.periodEndInMillis, SleepLogEvent.FeatureExtractionFailed.FeatureType.KRIPKE_COLE)
            RecorderHolder.recorder?.logError(event.getMessage(), event.toAttributes())
            return emptyList()
        }

        // Circular mean of the angle over the trailing window, in degrees
        val rollingWindow = kripkeColeAlgorithm.windowSize * 2
        val rollingVhMeanFeaturesData = accData.mapIndexed { index, acc ->
            val radians = accData.subList(maxOf(0, index - rollingWindow + 1), index + 1)
                .map { it.vhAngle * PI / 180.0 }
            // Averaging sines and cosines handles wrap-around: angles of 350 and 10 degrees give 0
            // rather than 180. atan2 returns values from -180 to 180 degrees.
            val cosMean = radians.map { cos(it) }.average()
            val sinMean = radians.map { sin(it) }.average()
            KripkeColeMetrics.RollingVhMeanFeature(atan2(sinMean, cosMean) * 180.0 / PI, acc.timestampInMillis)
        }
        if (rollingVhMeanFeaturesData.isEmpty()){
            val event = SleepLogEvent.FeatureExtractionFailed(searchPeriod.periodStartInMillis, searchPeriod.periodEndInMillis, SleepLogEvent.FeatureExtractionFailed.FeatureType.ROLLING_VH_MEAN)
            RecorderHolder.recorder?.logError(event.getMessage(), event.toAttributes())
            return emptyList()
        }

        // Heart-rate samples inside any sleep-summary interval, endpoints included, are dropped
        // before sessions are formed.
        val filteredHrData = hrData.filter { hr ->
            sleepSummaryData.none { sleep ->
                hr.timestampInMillis in sleep.startTimestampInMillis..sleep.endTimestampInMillis
            }
        }
        
        val sortedHrData = filteredHrData.sortedBy { it.timestampInMillis }
        
        val hrDeviceSessions = mutableListOf<List<HeartRateData>>()
        if (sortedHrData.isNotEmpty()) {
            // A new session starts whenever consecutive samples are more than 20 seconds apart.
            val gapThresholdMillis = 20 * 1000L
            var currentSession = mutableListOf<HeartRateData>(sortedHrData[0])
            
            for (i in 1 until sortedHrData.size) {
                val gap = sortedHrData[i].timestampInMillis - sortedHrData[i - 1].timestampInMillis
                if (gap > gapThresholdMillis) {
                    hrDeviceSessions.add(currentSession.toList())
                    currentSession = mutableListOf(sortedHrData[i])
                } else {
                    currentSession.add(sortedHrData[i])
                }
            }
            hrDeviceSessions.add(currentSession.toList())
        }
        
        val hrWindowFeaturesRaw = hrDeviceSessions.map { session ->
            val firstThree = session.take(3).map { it.heartRate.toDouble() }.sorted()
            val median = when (firstThree.size) {
                0 -> 0.0
                1 -> firstThree[0]
                else -> if (firstThree.size % 2 == 0) {
                    (firstThree[firstThree.size / 2] + firstThree[firstThree.size / 2 - 1]) / 2.0
                } else {
                    firstThree[firstThree.size / 2]
                }
            }
            HRDiffToMeanMetrics.HRMedianFeature(median, session.last().timestampInMillis)
        }

        val hrDiffToMeanFeaturesRaw = if (hrWindowFeaturesRaw.isEmpty()) {
            emptyList()
        } else {
            // Each session median minus the mean over all sessions, so a positive value means a
            // higher rate than this window's average.
            val overallMean = hrWindowFeaturesRaw.map { it.value }.average()
            hrWindowFeaturesRaw.map {
                HRDiffToMeanMetrics.HRDiffToMeanFeature(it.value - overallMean, it.timestamp)
            }
        }

        val diffVals = hrDiffToMeanFeaturesRaw.map { it.value }
        // 90th percentile with linear interpolation
        val p90 = if (diffVals.isEmpty()) {
            0.0
        } else {
            val sorted = diffVals.sorted()
            // Example: five values give position 3.6, so the result is 0.6 of sorted[4] plus 0.4
            // of sorted[3].
            val position = (sorted.size - 1) * 0.9
            val idx = position.toInt()
            val nextIdx = minOf(idx + 1, sorted.size - 1)
            val frac = position - idx
            sorted[nextIdx] * frac + (1 - frac) * sorted[idx]
        }
        
        val hrDiffToMeanNorm = hrWindowFeaturesRaw.zip(hrDiffToMeanFeaturesRaw) { w, r ->
            val normValue = if (p90 == 0.0) 0.0 else r.value / p90
            HRDiffToMeanMetrics.HRDiffToMeanNormalizedFeature(normValue, w.timestamp)
        }

        // Fewer than two normalized values yield an empty list, which fails the check below and
        // ends the search.
        val hrDiffToMeanVar = if (hrDiffToMeanNorm.size < 2) {
            emptyList()
        } else {
             val sampleIntervalMillis = 30 * 1000L
             val timeWindowMillis = minutesToMillis(15)
             // 900000 / (30000 * 2) gives 15, so each window spans indices i - 15 up to i + 14, at
             // most 30 values.
             val samplesInWindow = timeWindowMillis.toInt() / (sampleIntervalMillis.toInt() * 2)

             hrDiffToMeanNorm.indices.mapNotNull { i ->
                 val start = maxOf(0, i - samplesInWindow)
                 val end = minOf(hrDiffToMeanNorm.size, i + samplesInWindow)
                 val windowVals = hrDiffToMeanNorm.subList(start, end).map { it.value }
                 if (windowVals.isEmpty()) return@mapNotNull null

                 // A single value has no sample deviation, so it is given 0.
                 val std = if(windowVals.size == 1) 0.0 else windowVals.let {
                     val mean = it.average()
                     val sumSqDiff = it.sumOf { v -> (v - mean) * (v - mean) }
                     sqrt(sumSqDiff / (it.size - 1)) // Sample Std Dev (ddof=1)
                 }
                 HRDiffToMeanMetrics.HRDiffToMeanVarianceFeature(std, hrDiffToMeanNorm[i].timestamp)
             }
        }
        
        val hrDiffToMeanVarFeatures = hrDiffToMeanVar
        val hrDiffToMeanAbsoluteFeatures = hrDiffToMeanFeaturesRaw

        if (hrDiffToMeanVarFeatures.isEmpty() || hrDiffToMeanAbsoluteFeatures.isEmpty()){
            // When both lists are empty, the variance type is the one logged.
            val type = if (hrDiffToMeanVarFeatures.isEmpty()) SleepLogEvent.FeatureExtractionFailed.FeatureType.HR_DIFF_TO_MEAN_VARIANCE 
                      else SleepLogEvent.FeatureExtractionFailed.FeatureType.HR_DIFF_TO_MEAN_ABSOLUTE
            val event = SleepLogEvent.FeatureExtractionFailed(searchPeriod.periodStartInMillis, searchPeriod.periodEndInMillis, type)
            RecorderHolder.recorder?.logError(event.getMessage(), event.toAttributes())
            return emptyList()
        }

        // Duplicate timestamps keep only the last feature in these maps.
        val rollingVhMeanData = rollingVhMeanFeaturesData.associateBy { it.timestamp }
        val hrDiffToMeanAbsoluteData = hrDiffToMeanAbsoluteFeatures.associateBy { it.timestamp }

        val joinedFeaturesList = mutableListOf<SleepJoinedFeatures>()

        kripkeColeRawFeatures.forEach { coreData ->
            val rolling = rollingVhMeanData[coreData.timestamp] ?: return@forEach
            // Finds the heart-rate variability feature nearest in time by a linear search for
            // every accelerometer sample, with the first one winning on ties. Its timestamp is a
            // session end, which also keys the absolute map, so the lookup below finds the
            // matching session.
            val hrVar = hrDiffToMeanVarFeatures.minByOrNull { abs(it.timestamp - coreData.timestamp) }
                ?: return@forEach
            val hrAbs = hrDiffToMeanAbsoluteData[hrVar.timestamp] ?: return@forEach

            joinedFeaturesList.add(
                SleepJoinedFeatures(
                    timestamp = coreData.timestamp,
                    rollingVhMean = rolling,
                    kripkeColeFeature = coreData,
                    hrDiffToMeanVar = hrVar,
                    hrDiffToMeanAbsolute = hrAbs
                )
            )
        }

        // Rules are checked in order. A heart rate above the window mean, or a Kripke-Cole value
        // above 0.00021, marks not-sleep. Otherwise, low heart-rate variability, or failing that a
        // rolling angle at or below 81.67746, marks sleep.
        val sleepClassificationList = joinedFeaturesList.map {
            SleepClassification(
                isSleep = if (it.hrDiffToMeanAbsolute.value > 0.0) {
                    SleepStatus.NOT_SLEEP
                } else if (it.kripkeColeFeature.value > 0.00021) {
                    SleepStatus.NOT_SLEEP
                } else if (it.hrDiffToMeanVar.value <= 0.30396) {
                    SleepStatus.SLEEP
                } else if (it.rollingVhMean.value <= 81.67746) {
                    SleepStatus.SLEEP
                } else {
                    SleepStatus.NOT_SLEEP
                },
                timestamp = it.timestamp
            )
        }

        val durationFilteredPeriods = if (sleepClassificationList.isEmpty()) {
            emptyList()
        } else {
            val oneHourInMillis = hoursToMillis(1)
            val smallerAcceptedSleepPeriod = minutesToMillis(15)
            val minAcceptedSleepPeriod = minutesToMillis(60)

            // 1. Gap Filling: a Not Sleep run of at most 10 mins, preceded by 5 Sleep entries and followed by Sleep, is treated as Sleep
            val consecutiveIntervals = 5
            val gapThresholdNotSleep = minutesToMillis(10)

            var processedList = sleepClassificationList

            // With no sleep entries there is nothing to fill, so the list is used as it is.
            if (processedList.any { it.isSleep == SleepStatus.SLEEP }) {
                val filledList = processedList.toMutableList()
                var i = 0
                while (i < filledList.size) {
                    if (filledList[i].isSleep == SleepStatus.NOT_SLEEP) {
                        // Find gap end
                        val gapStart = filledList[i].timestamp
                        var gapEndIdx = i
                        while (gapEndIdx < filledList.size && filledList[gapEndIdx].isSleep == SleepStatus.NOT_SLEEP) {
                            gapEndIdx++
                        }
                        // A gap that runs to the list end is measured to the last entry, and it is
                        // never filled because no sleep entry follows it.
                        val gapEnd = if (gapEndIdx < filledList.size) filledList[gapEndIdx].timestamp else filledList.last().timestamp 

                        // Example: entries a minute apart reading S S S S S N N S give a gap of 2
                        // minutes, from the first N to the final S, so both N entries become S.
                        val gapDuration = gapEnd - gapStart

                        // Check the 5 entries before the gap
                        var fiveMinBefore = i - consecutiveIntervals
                        var validBefore = false
                        // A gap starting within the first five entries cannot pass this check.
                        if (fiveMinBefore >= 0) {
                            validBefore = true
                            for (k in fiveMinBefore until i) {
                                if (filledList[k].isSleep != SleepStatus.SLEEP) {
                                    validBefore = false
                                    break
                                }
                            }
                        }

                        // Check the entry after the gap
                        var fiveMinAfter = gapEndIdx
                        var validAfter = false
                        if (fiveMinAfter < filledList.size) {
                            if (filledList[fiveMinAfter].isSleep == SleepStatus.SLEEP) {
                                validAfter = true
                            }
                        }

                        if (gapDuration <= gapThresholdNotSleep && validBefore && validAfter) {
                            for (k in i until gapEndIdx) {
                                filledList[k] = SleepClassification(filledList[k].timestamp, SleepStatus.SLEEP)
                            }
                        }
                        // Jumps past the whole run so each gap is judged once.
                        i = gapEndIdx
                    } else {
                        i++
                    }
                }
                processedList = filledList
            }

            val tempPeriods = mutableListOf<PeriodTimeWindow>()
            var isSleep = false
            var sleepStart = 0L

            processedList.forEachIndexed { index, sleepClassification ->
                if (index > 0) {
                    val prevTimestamp = processedList[index - 1].timestamp
                    val timeDiff = sleepClassification.timestamp - prevTimestamp

                    // A time jump of more than 10 minutes between entries closes an open sleep run
                    // at the previous timestamp. This is checked before the current entry, which
                    // may then open a new run.
                    if (timeDiff > gapThresholdNotSleep && isSleep) {
                        tempPeriods.add(PeriodTimeWindow(sleepStart, prevTimestamp))
                        isSleep = false
                    }
                }

                if (sleepClassification.isSleep == SleepStatus.SLEEP) {
                    if (!isSleep) {
                        sleepStart = sleepClassification.timestamp
                        isSleep = true
                    }
                } else {
                    if (isSleep) {
                        // The run ends at the timestamp of the first not-sleep entry, so the
                        // period covers the interval up to it.
                        tempPeriods.add(PeriodTimeWindow(sleepStart, sleepClassification.timestamp))
                        isSleep = false
                    }
                }
            }

            if (isSleep) {
                tempPeriods.add(PeriodTimeWindow(sleepStart, processedList.last().timestamp))
            }

            // Example: a first classification at 23:00 gives 23:10; periods starting by then get
            // the shortest minimum unless leading sleep is searched.
            val firstGroupEnd = sleepClassificationList.first().timestamp + gapThresholdNotSleep
            // require throws IllegalArgumentException when the start is negative or when the first
            // classified timestamp comes before it.
            require(mainStartTimeInMillis >= 0L)
            require(sleepClassificationList.first().timestamp >= mainStartTimeInMillis)

            // Leading sleep is searched when data begin more than an hour after the main start and
            // one of three things holds: no earlier sleep end is known, there are no candidates,
            // or the first candidate starts more than an hour after that end.
            val shouldSearchForLeadingSleep =
                sleepClassificationList.first().timestamp - mainStartTimeInMillis > oneHourInMillis
                        && (lastSleepEnd == null || tempPeriods.isEmpty() || tempPeriods.first().periodStartInMillis - lastSleepEnd!! > oneHourInMillis)

            // The minimum duration depends on where the period starts and on the gap since the last accepted period
            val selectedGroups = mutableListOf<PeriodTimeWindow>()
            var previousEnd = 0L
            for (sleepPeriod in tempPeriods) {
                val duration = sleepPeriod.periodEndInMillis - sleepPeriod.periodStartInMillis
                // True once a period with a positive end has been accepted.
                val lastPeriod = selectedGroups.any { it.periodEndInMillis > 0L }

                val gapSinceLastSleep = sleepPeriod.periodStartInMillis - previousEnd

                // Example: a 40-minute period starting 30 minutes after an accepted one passes the
                // 15-minute rule, while the same period starting two hours later must reach 60
                // minutes.
                val minRequiredDuration = when {
                    sleepPeriod.periodStartInMillis <= firstGroupEnd && !shouldSearchForLeadingSleep ->
                        gapThresholdNotSleep

                    lastPeriod && gapSinceLastSleep < oneHourInMillis ->
                        smallerAcceptedSleepPeriod

                    else -> minAcceptedSleepPeriod
                }
                if (duration >= minRequiredDuration) {
                    selectedGroups.add(sleepPeriod)
                    previousEnd = sleepPeriod.periodEndInMillis
                }
            }

            // Logs whether no candidates existed or all of them failed the duration rules; the
            // empty list is still returned.
            if (selectedGroups.isEmpty()) {
                val windowStart = sleepClassificationList.first().timestamp
                val windowEnd = sleepClassificationList.last().timestamp
                val candidateCount = tempPeriods.size
                val reason = if (candidateCount == 0) {
                    "No sleep detected in window [${formatTimestamp(windowStart)}, ${formatTimestamp(windowEnd)}]: algorithm found no candidate periods."
                } else {
                    "No sleep detected in window [${formatTimestamp(windowStart)}, ${formatTimestamp(windowEnd)}]: $candidateCount candidate(s) found but all filtered out by duration rules."
                }
                RecorderHolder.recorder?.logInfo(reason, hashMapOf("period_start" to formatTimestamp(windowStart), "period_end" to formatTimestamp(windowEnd)))
            }

            selectedGroups.sortedBy { it.periodStartInMillis }
        }

        // Overwrites the shared value even with null, so a window without accepted sleep clears it
        // for the next call.
        this.lastSleepEnd = durationFilteredPeriods.lastOrNull()?.periodEndInMillis
        return durationFilteredPeriods
    }
}
