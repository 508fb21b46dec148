/*
 * Reads Health Connect records of one type from a start instant onward, following page tokens
 * until the store has no more pages. Records whose data origin is this app's own package are
 * dropped from each page, so callers see only data written by other sources. The one public entry
 * fixes ascending order and a page size of 1000, then hands off to the private paging loop.
 */
package app.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import dagger.Lazy
import java.time.Instant
import kotlin.reflect.KClass

class HealthConnectReader(
    context: Context,
    val client: Lazy<HealthConnectClient>
) {

    /**
     * Built once from the context's package name; the Context itself is not kept.
     */
    private val ownPackageOrigins = setOf(DataOrigin(context.packageName))

    /**
     * A page can add fewer than batchSize records after filtering, so the size of the result does
     * not show how many pages were read.
     */
    private suspend fun <T : Record> requestRecordPaged(
        startTime: Instant,
        recordType: KClass<T>,
        ascOrder: Boolean,
        batchSize: Int,
    ): List<T> {
        val result = mutableListOf<T>()
        // Null on the first request asks for the first page; each later request passes the token
        // from the previous response.
        var nextRecordToken: String? = null
        do {
            val request = ReadRecordsRequest(
                recordType = recordType,
                timeRangeFilter = TimeRangeFilter.after(startTime),
                ascendingOrder = ascOrder,
                pageSize = batchSize,
                pageToken = nextRecordToken,
            )
            val firstPage = client.get().readRecords(request)
            // Records written by this app are skipped.
            val sortedRecords = firstPage.records.filter { it.metadata.dataOrigin !in ownPackageOrigins }
            result.addAll(sortedRecords)
            // The loop stops when the token is null or empty; for example, 2,500 matching records
            // with batchSize 1000 take three reads.
            nextRecordToken = firstPage.pageToken
        } while (nextRecordToken?.isNotEmpty() == true)
        return result
    }

    /**
     * Reads every page of records after [start], oldest first, 1000 per page.
     */
    suspend fun <T : Record> requestFirstRecordPage(
        start: Instant,
        recordType: KClass<T>,
    ): List<T> = requestRecordPaged(start, recordType, true, 1000)
}
