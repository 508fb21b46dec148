/*
 * Declares the sleep-data fetch contract, plus a shared nullable store-data cache and a lock
 * object kept beside it in a companion.
 */
package com.talratix.guarda.wearable.lib

import app.wearable.mband.WearableLibStoreData
import java.io.Serializable

interface SleepDataSource {
    class SharedState {
        companion object {

            @JvmField
            var cache: WearableLibStoreData? = null

            @JvmField
            val lock = Any()
        }
    }

    fun fetchSleepSummary(start: Long, end: Long): Any?
    suspend fun getSleepData(start: Long, end: Long): Serializable?
    suspend fun processSearchPeriodIteratively(start: Long, end: Long): Serializable?
}
