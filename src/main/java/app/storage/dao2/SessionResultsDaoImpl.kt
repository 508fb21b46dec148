package app.storage.dao2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import gardenex.GardeNexDispatchLambda
import com.talratix.guarda.storage.database.Database_Impl

internal class SessionResultsDaoImpl(database: Database_Impl) :
    SessionResultsDao {
    private val db: RoomDatabase

    /**
     * typeId 0 selects the distance statement and the DistanceEntity binding, so every element
     * passed to insertAll must be a DistanceEntity.
     */
    private val adapter: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(0)

    init {
        this.db = database
    }

    override suspend fun insertAll(difficulties: ArrayList<Any>) {
        // The whole list is inserted inside one write transaction.
        db.runWithConnection(isReadOnly = false, isInTransaction = true) {
            adapter.insert(it, difficulties)
        }
    }

    override suspend fun findByKey(key: String): Any? {
        return db.runWithConnection(isReadOnly = true, isInTransaction = false) {
            GardeNexDispatchLambda(key, 1).invoke(it)
        }
    }
}
