/*
 * Declares the Room data access for the raw_motion_data table: insert or replace a row, list the
 * rows not yet synced, and set one row's sync status.
 */
package app.brirotra.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataEntity
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataSyncStatus

@Dao
interface BriroTraDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: BriroTraDataEntity)

    /**
     * Rows in any status other than SYNCED are returned, lowest id first.
     */
    @Query("SELECT * FROM raw_motion_data WHERE sync_status != 'SYNCED' ORDER BY id ASC")
    suspend fun getUnsynced(): List<BriroTraDataEntity>

    @Query("UPDATE raw_motion_data SET sync_status = :syncStatus WHERE id = :id")
    suspend fun updateSyncStatus(id: Int, syncStatus: BriroTraDataSyncStatus)
}
