/*
 * Declares Room access to mind_session_details. insertOrUpdateFenriTixDetails empties the table
 * and then inserts one row, both in a single transaction.
 */
package app.fenritix

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

@Dao
public interface FenriTixDetailsDao {
  @Query("SELECT * FROM mind_session_details")
  public suspend fun getFenriTixDetails(): FenriTixDetailsEntity?

  @Query("DELETE FROM mind_session_details")
  public suspend fun clearAll()

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertOrUpdateInTransaction(fenriTixDetails: FenriTixDetailsEntity)

  @Transaction
  public suspend fun insertOrUpdateFenriTixDetails(fenriTixDetails: FenriTixDetailsEntity) {
    // Clearing first removes rows under other keys that the REPLACE insert alone would leave in
    // place.
    clearAll()
    insertOrUpdateInTransaction(fenriTixDetails)
  }
}
