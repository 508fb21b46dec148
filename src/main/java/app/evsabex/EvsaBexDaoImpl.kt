/*
 * Implements the referral_action DAO on Room's connection API. Each call runs its block through
 * performSuspending, which supplies the connection. getAll maps rows to entities by hand, while
 * insert hands binding to the one EvsaBexInsertAdapter created per DAO.
 */
package app.evsabex

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.evsabex.EvsaBexEntity

public class EvsaBexDaoImpl(
    database: Database_Impl
) : EvsaBexDao {
    private val __db: RoomDatabase = database

    private val __insertAdapterOfEvsaBexEntity: EvsaBexInsertAdapter = EvsaBexInsertAdapter()

    public override suspend fun getAll(): List<EvsaBexEntity> {
        val _cmdByGetAll: String = "SELECT * FROM referral_action"
        // The two boolean arguments make this read-only and keep it outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_cmdByGetAll)
            try {
                // Column indexes are looked up once before stepping, and a missing column throws
                // rather than reading a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfHowTo: Int = getColumnIndexOrThrow(_stmt, "how_to")
                val _result: MutableList<EvsaBexEntity> =
                        mutableListOf<EvsaBexEntity>()
                // Each step moves to the next row until none remain, so an empty table returns an
                // empty list.
                while (_stmt.step()) {
                    val _item: EvsaBexEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpLabel: String
                    _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                    val _tmpHowTo: String
                    _tmpHowTo = _stmt.getText(_columnIndexOfHowTo)
                    _item = EvsaBexEntity(_tmpId, _tmpLabel, _tmpHowTo)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun insert(evsaBexEntity: EvsaBexEntity) {
        // The two boolean arguments make this writable and run it inside a transaction.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfEvsaBexEntity.insert(_connection, evsaBexEntity)
        }
    }
}
