/*
 * Room implementation of RegistrationConfigsDao. Both operations run through performSuspending as
 * writes inside a transaction: insert binds the entity through one prepared adapter, and deleteAll
 * runs a single DELETE.
 */
package app.signup.registration2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity

class RegistrationConfigsDao_Impl(private val __db: RoomDatabase) : RegistrationConfigsDao {
    /**
     * INSERT OR REPLACE keyed on the id column, which takes clientId, so a second insert for the
     * same client replaces that row.
     */
    @JvmField val configsInsertAdapter = object : EntityInsertAdapter<RegistrationConfigsEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `signup_registration_configs` (`id`,`countries`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: RegistrationConfigsEntity) {
            statement.bindText(1, entity.clientId)
            val countries = entity.countriesList
            // Null countries are stored as SQL NULL rather than as text.
            if (countries == null) statement.bindNull(2) else statement.bindText(2, countries)
        }
    }

    override suspend fun insert(entity: RegistrationConfigsEntity): Unit = performSuspending(__db, false, true) {
        configsInsertAdapter.insert(it, entity)
    }

    override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM signup_registration_configs")
        // The statement is closed even when step throws.
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
