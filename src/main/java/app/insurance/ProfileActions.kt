package app.insurance

import androidx.sqlite.SQLiteConnection

// Removes every row of the profile table on the given connection.
fun deleteProfile(): (SQLiteConnection) -> Unit = { _connection ->
    val statement = _connection.prepare("DELETE FROM profile")
    try {
        // A single step runs the DELETE; the finally block closes the statement even when it
        // throws.
        statement.step()
    } finally {
        statement.close()
    }
}
