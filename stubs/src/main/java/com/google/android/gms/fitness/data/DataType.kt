// Stand-in for Google Fit's data classes (play-services-fitness, not served): the step count types,
// the steps field and the buckets, data sets and data points a history read answers with.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataType private constructor(val name: String, val scope: String) {
    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity.read")

        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity.read")
    }
}

class Field private constructor(val name: String) {
    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")
    }
}

class Value internal constructor(private val value: Int) {
    fun asInt(): Int = value
}

class DataPoint internal constructor(private val startMillis: Long, private val endMillis: Long, private val steps: Int) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    /**
     * The field is ignored, so every field gives the step count; in Google Fit, the value depends
     * on the field asked for.
     */
    fun getValue(field: Field): Value = Value(steps)
}

class DataSet internal constructor(private val dataType: DataType, private val dataPoints: List<DataPoint>) {
    fun getDataType(): DataType = dataType

    fun getDataPoints(): List<DataPoint> = dataPoints
}

class Bucket internal constructor(private val dataSets: List<DataSet>) {
    fun getDataSets(): List<DataSet> = dataSets
}
