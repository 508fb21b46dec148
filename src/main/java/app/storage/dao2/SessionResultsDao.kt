package app.storage.dao2

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Data Access Object for the distance table.
 */
interface SessionResultsDao {

    /**
     * A row with a conflicting key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(difficulties: ArrayList<Any>)

    suspend fun findByKey(id: String): Any?
}
