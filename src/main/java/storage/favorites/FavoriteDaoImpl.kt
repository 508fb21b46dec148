/*
 * Implements FavoriteDao with raw SQL against the move_favorite table through the generated
 * database. Each write goes through performSuspending on a writable connection inside a
 * transaction. Each read is wrapped in createFlow, which re-runs its query whenever move_favorite
 * is invalidated. As a result, observers of observeAll and observeFavorites see the changes made
 * by replaceAll, clearFavorites and updateFavorites.
 */
package storage.favorites

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteConnection
import app.storage.dao2.MultiEntityInsertionAdapter
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import kotlinx.coroutines.flow.Flow

class FavoriteDaoImpl(
    __db: Database_Impl,
) : FavoriteDao {
    private val database: RoomDatabase = __db

    private val multiEntityInsertionAdapter: MultiEntityInsertionAdapter =
        MultiEntityInsertionAdapter(
            2,
        )

    override suspend fun replaceAll(favorites: List<FavoriteEntity>) {
        // The insert runs inside a transaction, so an exception partway through the batch rolls
        // back the rows already written.
        performSuspending(database, false, true) { connection ->
            multiEntityInsertionAdapter.insert(connection, favorites)
        }
    }

    override suspend fun clearFavorites() {
        // There is no WHERE clause, so every row is deleted; the finally block closes the
        // statement even when step throws.
        performSuspending(database, false, true) { connection ->
            val _sql = "DELETE FROM move_favorite"
            val _stmt = connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeAll(): Flow<List<FavoriteEntity>> {
        // The rows are read here: the tree's reader (ExecutionActionHandler's last kind) waits for the camera
        // session's other kinds in that class.
        return createFlow(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("move_favorite"),
            block = { connection: SQLiteConnection ->
                connection.prepare("SELECT * FROM move_favorite").use { c ->
                    val key = getColumnIndexOrThrow(c, "sessionKey")
                    val name = getColumnIndexOrThrow(c, "sessionName")
                    val type = getColumnIndexOrThrow(c, "sessionType")
                    val focus = getColumnIndexOrThrow(c, "sessionFocus")
                    val duration = getColumnIndexOrThrow(c, "estimatedDuration")
                    buildList {
                        // Only sessionName and estimatedDuration are checked with isNull.
                        // estimatedDuration is read as a Long and narrowed with toInt, so a value
                        // outside Int range wraps.
                        while (c.step()) add(FavoriteEntity(c.getText(key), if (c.isNull(name)) null else c.getText(name),
                            c.getText(type), c.getText(focus), if (c.isNull(duration)) null else c.getLong(duration).toInt()))
                    }
                }
            },
        )
    }

    override fun observeFavorites(profileId: String): Flow<Boolean?> {
        return createFlow(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("move_favorite"),
            // The count is read here: the tree's lookup (MoveFavoriteLookup's second kind) waits for the Bloom
            // session's state kinds in that class.
            block = { connection: SQLiteConnection ->
                connection.prepare("SELECT COUNT(*) FROM move_favorite WHERE sessionKey=?").use { stmt ->
                    stmt.bindText(1, profileId)
                    // COUNT(*) returns one row, so the flow emits true when any row has the key
                    // and false otherwise; for example, a count of 2 gives true and 0 gives false.
                    if (stmt.step()) (if (stmt.isNull(0)) null else stmt.getLong(0).toInt())?.let { it != 0 } else null
                }
            },
        )
    }

    override suspend fun updateFavorites(favorites: ArrayList<FavoriteEntity>) {
        // Runs the interface's default clear-then-insert inside performInTransactionSuspending, so both steps
        // commit or roll back together.
        performInTransactionSuspending(database) {
            // The inherited body calls this class's clearFavorites and replaceAll, and both of
            // their performSuspending blocks run inside this outer transaction.
            super.updateFavorites(favorites)
        }
    }
}
