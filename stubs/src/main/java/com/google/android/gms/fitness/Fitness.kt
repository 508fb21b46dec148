// Stand-in for Google Fit's client (play-services-fitness, not served): a device-side service. It
// keeps the step counts the device records (recordSteps, which a test calls as the phone's step
// sensor would) and reads them back as the history client does: summed into one bucket a day of the
// asked range. There is no Fit account here; the permission check is Google sign-in's own.
package com.google.android.gms.fitness

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.WeakHashMap

object Fitness {
    /** The steps recorded on the device, by app (a test's own): when each count was taken (epoch millis) and how many steps. */
    private val recorded = WeakHashMap<Context, MutableList<Pair<Long, Int>>>()

    private fun recorded(context: Context) = synchronized(recorded) { recorded.getOrPut(context.applicationContext) { mutableListOf() } }

    /** The device records [steps] steps at [timeMillis]. */
    @JvmStatic
    fun recordSteps(context: Context, timeMillis: Long, steps: Int) {
        val counts = recorded(context)
        synchronized(counts) { counts.add(timeMillis to steps) }
    }

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient(recorded(context))

    class HistoryClient internal constructor(private val recorded: MutableList<Pair<Long, Int>>) {
        /** The recorded steps of the request's range, summed by bucket: one data point a bucket that has steps. */
        fun readData(request: DataReadRequest): Task<DataReadResponse> {
            val counts = synchronized(recorded) { recorded.toList() }
            val buckets = mutableListOf<Bucket>()
            var start = request.startMillis
            while (start <= request.endMillis) {
                val end = minOf(start + request.bucketMillis, request.endMillis + 1)
                val steps = counts.filter { it.first in start until end }
                val points = if (steps.isEmpty()) emptyList()
                    else listOf(DataPoint(start, end, steps.sumOf { it.second }))
                buckets.add(Bucket(listOf(DataSet(request.dataType, points))))
                start = end
            }
            return Tasks.forResult(DataReadResponse(buckets))
        }
    }
}

class FitnessOptions private constructor(private val dataTypes: List<DataType>) : GoogleSignInOptionsExtension {
    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun toBundle(): Bundle = Bundle()

    override fun getImpliedScopes(): List<Scope> = dataTypes.map { Scope(it.scope) }

    class Builder internal constructor() {
        private val dataTypes = mutableListOf<DataType>()

        fun addDataType(dataType: DataType): Builder = apply { dataTypes.add(dataType) }

        fun build(): FitnessOptions = FitnessOptions(dataTypes.toList())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
