/*
 * Holds the settings that control stat uploading: minimum stat count, minimum interval,
 * per-request cap, lower threshold and request delay range. Each setting has a base field and a
 * nullable override. The constructors set the base fields and mergeFromApi overwrites them. Only
 * mergeForTest sets the overrides. Each getter returns the override when present and the base
 * value otherwise, and the defaults are also the fallbacks used when reading JSON.
 */
package com.sendbird.android.internal.stats

import android.annotation.SuppressLint

import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

/**
 * As a data class, its generated equals, hashCode and copy cover only the five base fields and
 * ignore the overrides.
 */
@SuppressLint("KotlinNullnessAnnotation")
internal data class StatConfig(
    private var _minStatCount: Int = 100,
    private var _minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3L),
    private var _maxStatCountPerRequest: Int = 1000,
    private var _lowerThreshold: Int = 10,
    private var _requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3L),
) {
    private var minStatCountMutable: Int? = null
    private var minIntervalSecMutable: Long? = null
    private var maxStatCountPerRequestMutable: Int? = null
    private var lowerThresholdMutable: Int? = null
    private var requestDelayRangeSecMutable: Long? = null

    /**
     * Reads each value by its snake_case key with the same default as the primary constructor;
     * min_interval is in seconds, default 10800.
     */
    internal constructor(json: JsonObject) : this(
        json.getIntOrDefault("min_stat_count", 100),
        json.getLongOrDefault("min_interval", TimeUnit.HOURS.toSeconds(3L)),
        json.getIntOrDefault("max_stat_count_per_request", 1000),
        json.getIntOrDefault("lower_threshold", 10),
        json.getLongOrDefault("request_delay_range", TimeUnit.MINUTES.toSeconds(3L)),
    )

    /**
     * Copies other's base values into this instance in place and returns this; any override set by
     * mergeForTest still wins in the getters.
     */
    internal fun mergeFromApi(other: StatConfig): StatConfig {
        this._minStatCount                = other._minStatCount
        this._minIntervalSec              = other._minIntervalSec
        this._maxStatCountPerRequest      = other._maxStatCountPerRequest
        this._lowerThreshold              = other._lowerThreshold
        this._requestDelayRangeSec = other._requestDelayRangeSec
        return this
    }

    /**
     * Sets the overrides from other's base values, not its overrides, so later mergeFromApi calls
     * stop changing the effective values.
     */
    internal fun mergeForTest(other: StatConfig): StatConfig {
        this.minStatCountMutable                = other._minStatCount
        this.minIntervalSecMutable              = other._minIntervalSec
        this.maxStatCountPerRequestMutable      = other._maxStatCountPerRequest
        this.lowerThresholdMutable              = other._lowerThreshold
        this.requestDelayRangeSecMutable = other._requestDelayRangeSec
        return this
    }

    internal val minStatCount: Int get() = minStatCountMutable?:_minStatCount
    internal val minIntervalSec: Long get() = minIntervalSecMutable ?: _minIntervalSec
    internal val maxStatCountPerRequest: Int get() = maxStatCountPerRequestMutable ?: _maxStatCountPerRequest
    internal val lowerThreshold: Int get() = lowerThresholdMutable ?: _lowerThreshold
    internal val requestDelayRangeSec: Long get() = requestDelayRangeSecMutable ?: _requestDelayRangeSec

    override fun toString(): String {
        return "StatConfig(minStatCount=$minStatCount, minIntervalSec=$minIntervalSec, " +
            "maxStatCountPerRequest=$maxStatCountPerRequest, lowerThreshold=$lowerThreshold, " +
            "requestDelayRangeSec=$requestDelayRangeSec)"
    }
}
