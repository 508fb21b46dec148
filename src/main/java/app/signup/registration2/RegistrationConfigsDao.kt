package app.signup.registration2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity

/** The registration configs (countries) fetched for the account form; one row at a time. */
@Dao
interface RegistrationConfigsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: RegistrationConfigsEntity)

    @Query("DELETE FROM signup_registration_configs")
    suspend fun deleteAll()
}
