package storage.favorites

import androidx.room.RoomDatabase
import app.camera.CameraUtils
import androidx.room.util.performSuspending
import app.database.util.withTransaction
import app.garteza.ExecutionActionHandler
import app.gamestate.calc.MoveFavoriteLookup
import app.storage.dao2.MultiEntityInsertionAdapter
import com.talratix.guarda.storage.database.Database_Impl

class FavoriteDaoImpl(
    __db: Database_Impl,
) : FavoriteDao {
    private val database: RoomDatabase = __db

    private val multiEntityInsertionAdapter: MultiEntityInsertionAdapter<MoveFavorite> =
        MultiEntityInsertionAdapter(
            2,
        )

    override suspend fun replaceAll(favorites: List<MoveFavorite>) {
        performSuspending(database, false, true) { connection ->
            multiEntityInsertionAdapter.insert(connection, favorites)
        }
    }

    override suspend fun clearFavorites() {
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

    override fun observeAll(): TransactionRunner {
        return CameraUtils.observeTables(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("move_favorite"),
            block = ExecutionActionHandler(5),
        )
    }

    /**
     * Watches the same table as observeAll; only the block differs, and it carries profileId.
     */
    override fun observeFavorites(profileId: String): TransactionRunner {
        return CameraUtils.observeTables(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("move_favorite"),
            block = MoveFavoriteLookup(profileId, 1),
        )
    }

    override suspend fun updateFavorites(favorites: ArrayList<MoveFavorite>) {
        // Runs the interface's default clear-then-insert inside withTransaction, so both steps
        // commit or roll back together.
        withTransaction(database) {
            super.updateFavorites(favorites)
        }
    }
}
