/*
 * Room data access for a profile, its insurance record and that record's payer rows, with
 * saveInsuranceInfo grouping the insurance and payer inserts into one transaction.
 */
package app.insurance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao {
    @Insert
    suspend fun insertProfile(profileEntity: ProfileEntity)

    @Insert
    suspend fun insertInsurance(insuranceEntity: InsuranceEntity)

    @Insert
    suspend fun insertInsurances(insuranceEntities: List<InsurancePayerEntity>)

    /**
     * Emits the first profile row, or null when the table is empty, and emits again whenever the
     * table changes.
     */
    @Query("SELECT * FROM profile LIMIT 1")
    fun getDatabase(): Flow<ProfileEntity?>

    @Transaction
    @Query("SELECT * FROM insurance_payer WHERE insuranceId = :id")
    suspend fun getProfile(id: String): List<InsurancePayerEntity>

    @Transaction
    @Query("SELECT * FROM insurance WHERE profileId = :id")
    suspend fun getInsurance(id: String): InsuranceEntity?

    @Query("DELETE FROM profile")
    suspend fun clear()

    /**
     * Both inserts run in one transaction, so a failure in either, such as a duplicate key under
     * the default abort strategy, rolls back the whole save.
     */
    @Transaction
    suspend fun saveInsuranceInfo(
        insuranceEntity: InsuranceEntity,
        insurances: ArrayList<InsurancePayerEntity>
    ) {
        insertInsurance(insuranceEntity)
        insertInsurances(insurances)
    }

}
