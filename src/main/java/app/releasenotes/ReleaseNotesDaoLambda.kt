package app.releasenotes

import androidx.sqlite.SQLiteConnection

// Removes every row of the release notes unit table.
internal class ReleaseNotesDaoLambda : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM release_notes_unit")
        // The finally block closes the statement even when step throws, so the prepared handle is
        // always released.
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}
