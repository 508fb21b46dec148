package app.insurance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import u5.TransactionRunner

@Dao
interface ProfileDao {
    @Insert
    suspend fun insertProfile(profileEntity: ProfileEntity)

    @Insert
    suspend fun insertInsurance(insuranceEntity: InsuranceEntity)

    @Insert
    suspend fun insertInsurances(insuranceEntities: List<InsuranceEntity>)

    fun getDatabase(): TransactionRunner

    @Transaction
    @Query("SELECT * FROM profile WHERE id = :id")
    suspend fun loadProfile(id: String): ProfileEntity?

    @Transaction
    @Query("SELECT * FROM insurance WHERE id = :id")
    suspend fun loadInsurance(id: String): InsuranceEntity?

    @Query("DELETE FROM profile")
    suspend fun deleteProfile()

    /**
     * Both inserts share one transaction, so if either fails neither is kept. Under Room's default
     * abort conflict strategy, a duplicate primary key in the single entity or the list throws and
     * rolls back everything saved here.
     */
    @Transaction
    suspend fun saveInsuranceInfo(
        insuranceEntity: InsuranceEntity,
        insurances: ArrayList<InsuranceEntity>
    ) {
        insertInsurance(insuranceEntity)
        insertInsurances(insurances)
    }

}
