package app.insurance

import androidx.sqlite.SQLiteConnection

/**
 * The profile DAO's clear(): mode 0 removes every profile row (insurance rows go with them through
 * their ON DELETE CASCADE key).
 */
class ProfileWriteBlock(val mode: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM profile")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
