/*
 * Declares signup_form access for the signup flow: an insert of eligibility fields, three partial
 * updates keyed by clientId, a full delete, and single-row and count reads, plus a time-ordered
 * light_uv read. Each partial class maps onto columns of SignupFormEntity, so
 * insertEligibilityData must create the row before any update can change it.
 */
package signup.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talratix.guarda.storage.database.tables.light.LightUvEntity
import com.talratix.guarda.storage.database.tables.signup.form.SignupFormEntity

@Dao
interface SignupDao {

    @Insert(entity = SignupFormEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEligibilityData(eligibilityData: EligibilityData)

    @Update(entity = SignupFormEntity::class)
    suspend fun updateInsurance(insuranceData: InsuranceData)

    @Update(entity = SignupFormEntity::class)
    suspend fun updateGuardian(guardianData: GuardianData)

    @Update(entity = SignupFormEntity::class)
    suspend fun upsertHealthCoverage(healthCoverageData: HealthCoverageData)

    @Query("DELETE FROM signup_form")
    suspend fun clearSignupData()

    @Query(
        """
        SELECT * 
        FROM light_uv 
        WHERE 
            readAt > :since 
        ORDER BY readAt ASC
    """
    )
    suspend fun getLightUvSince(since: String): List<LightUvEntity>

    @Query("SELECT * FROM signup_form WHERE clientId = :clientId")
    suspend fun getSignupForm(clientId: String): SignupFormEntity

    @Query("SELECT COUNT(*) FROM signup_form WHERE clientId = :clientId")
    suspend fun countSignupForms(clientId: String): Int
}
