/*
 * Declares the Room access points for the referral_action table: insert overwrites any row that
 * shares the same primary key, and getAll returns every row.
 */
package app.evsabex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.evsabex.EvsaBexEntity

@Dao
interface EvsaBexDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(evsaBexEntity: EvsaBexEntity)

    @Query("SELECT * FROM referral_action")
    suspend fun getAll(): List<EvsaBexEntity>
}
