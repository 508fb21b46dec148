/*
 * Declares suspend lookups of stored readings by exact timestamp and by time range.
 */
package alrora.storage

import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity

interface AlroRaDao {
    suspend fun findByKey(readAt: String): Any?

    suspend fun queryRange(startMillis: Long, endMillis: Long): List<AlroRaEntity>
}
