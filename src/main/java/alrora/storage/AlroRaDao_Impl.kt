package alrora.storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import app.gamestate.calc.AlroRaQuery

class AlroRaDao_Impl(__db: Database_Impl) : AlroRaDao {
    private val database: RoomDatabase
    init {
        database = __db
    }
    override suspend fun findByKey(readAt: String): Any? {
        val _call = AlroRaQuery(readAt, 1)
        // The flags ask Room for a read-only connection and no wrapping transaction, with the
        // query run as a suspend call.
        return performSuspending(database, true, false, _call)
    }

    override suspend fun queryRange(startMillis: Long, endMillis: Long): List<AlroRaEntity> {
        val _call = AlroRaRangeQuery(startMillis, endMillis)
        return performSuspending(database, true, false, _call)
    }
}
