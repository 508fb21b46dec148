/*
 * Holds the thresholds for stat collection, with defaults and a constructor that reads the same
 * values from JSON. Each setting has two layers: a base value from the constructor, and an
 * optional override that starts as null. Each public getter returns the override when one is set
 * and the base value otherwise. mergeFromApi replaces only the base values, and mergeForTest sets
 * the overrides. Once mergeForTest has run, its values keep winning over any later mergeFromApi.
 */
package com.sendbird.android.auth.stat

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import java.util.concurrent.TimeUnit

@SuppressLint("KotlinNullnessAnnotation")
internal data class StatConfig(
    private var _minStatCount: Int = 100,
    private var _minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    private var _maxStatCountPerRequest: Int = 1000,
    private var _lowerThreshold: Int = 10,
    private var _requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3)
) {
    /**
     * An override field stays null until mergeForTest sets it. Data class equals and hashCode use
     * only the constructor parameters, so overrides never affect equality.
     */
    private var minStatCountMutable: Int? = null
    val minStatCount: Int
        get() = minStatCountMutable ?: _minStatCount

    private var minIntervalSecMutable: Long? = null
    val minIntervalSec: Long
        get() = minIntervalSecMutable ?: _minIntervalSec

    private var maxStatCountPerRequestMutable: Int? = null
    val maxStatCountPerRequest: Int
        get() = maxStatCountPerRequestMutable ?: _maxStatCountPerRequest

    private var lowerThresholdMutable: Int? = null
    val lowerThreshold: Int
        get() = lowerThresholdMutable ?: _lowerThreshold

    private var requestDelayRangeSecMutable: Long? = null
    val requestDelayRangeSec: Long
        get() = requestDelayRangeSecMutable ?: _requestDelayRangeSec

    /**
     * A missing key falls back to the same default as the primary constructor. For example,
     * min_interval becomes 10800 and request_delay_range becomes 180.
     */
    constructor(json: JsonObject) : this(
        json.getIntOrDefault("min_stat_count", 100),
        json.getLongOrDefault("min_interval", TimeUnit.HOURS.toSeconds(3)),
        json.getIntOrDefault("max_stat_count_per_request", 1000),
        json.getIntOrDefault("lower_threshold", 10),
        json.getLongOrDefault("request_delay_range", TimeUnit.MINUTES.toSeconds(3))
    )

    /**
     * Copies the other instance's base values into this instance's overrides, ignoring any
     * overrides the other instance has. It mutates and returns this.
     */
    internal fun mergeForTest(other: StatConfig): StatConfig {
        minStatCountMutable = other._minStatCount
        minIntervalSecMutable = other._minIntervalSec
        maxStatCountPerRequestMutable = other._maxStatCountPerRequest
        lowerThresholdMutable = other._lowerThreshold
        requestDelayRangeSecMutable = other._requestDelayRangeSec
        return this
    }

    /**
     * Overwrites the base values in place. Getters still return any overrides that mergeForTest
     * set earlier.
     */
    internal fun mergeFromApi(other: StatConfig): StatConfig {
        _minStatCount = other._minStatCount
        _minIntervalSec = other._minIntervalSec
        _maxStatCountPerRequest = other._maxStatCountPerRequest
        _lowerThreshold = other._lowerThreshold
        _requestDelayRangeSec = other._requestDelayRangeSec
        return this
    }

    /**
     * Prints the resolved getter values, not the raw base fields.
     */
    override fun toString(): String {
        return "StatConfig(minStatCount=$minStatCount, minIntervalSec=$minIntervalSec, " +
            "maxStatCountPerRequest=$maxStatCountPerRequest, lowerThreshold=$lowerThreshold, " +
            "requestDelayRangeSec=$requestDelayRangeSec)"
    }
}
