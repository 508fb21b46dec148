/*
 * Reads and replaces the walkthrough_steps rows for WalkthroughStepDao. observeSteps maps every
 * row to an entity through a Room flow that queries again whenever the table is invalidated, as
 * insertSteps does. insertSteps clears the table and writes the new list in one transaction, using
 * the insert adapter's SQL.
 */
package walkthrough.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.walkthrough.WalkthroughStepEntity
import kotlinx.coroutines.flow.Flow

/** The walkthrough_steps table in Room's generated form. */
class WalkthroughStepDaoImpl(
    __db: Database_Impl
) : WalkthroughStepDao {
    private val db: RoomDatabase = __db

    /**
     * INSERT OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
     * failing the batch.
     */
    val insertionAdapter: EntityInsertAdapter<WalkthroughStepEntity> = object : EntityInsertAdapter<WalkthroughStepEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `walkthrough_steps` (`step`,`title`,`description`,`asset_type`,`asset_url`) VALUES (?,?,?,?,?)"

        // Bind positions are 1-based and follow the column order in createQuery.
        override fun bind(statement: SQLiteStatement, entity: WalkthroughStepEntity) {
            statement.bindText(1, entity.step)
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.description)
            // A null asset type or URL is stored as SQL NULL, not as text.
            entity.assetType?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            entity.assetUrl?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
        }
    }

    /**
     * Tables are listed so the flow re-runs after any write to walkthrough_steps.
     */
    override fun observeSteps(): Flow<List<WalkthroughStepEntity>> =
        createFlow(db, false, arrayOf("walkthrough_steps")) { connection ->
            val statement = connection.prepare("SELECT * FROM walkthrough_steps")
            try {
                // Columns are looked up by name, so the table's column order does not matter; a
                // missing column throws.
                val stepIndex = getColumnIndexOrThrow(statement, "step")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val assetTypeIndex = getColumnIndexOrThrow(statement, "asset_type")
                val assetUrlIndex = getColumnIndexOrThrow(statement, "asset_url")
                val steps = mutableListOf<WalkthroughStepEntity>()
                // step() returns false once past the last row, so an empty table emits an empty
                // list.
                while (statement.step()) {
                    steps += WalkthroughStepEntity(
                        step = statement.getText(stepIndex),
                        title = statement.getText(titleIndex),
                        description = statement.getText(descriptionIndex),
                        assetUrl = if (statement.isNull(assetUrlIndex)) null else statement.getText(assetUrlIndex),
                        assetType = if (statement.isNull(assetTypeIndex)) null else statement.getText(assetTypeIndex),
                    )
                }
                steps
            } finally {
                statement.close()
            }
        }

    /** One transaction: the old steps are removed, then the new ones are written. */
    override suspend fun insertSteps(steps: List<WalkthroughStepEntity>) {
        // The work runs writable and inside one transaction. If the insert fails, the delete rolls
        // back, and observers never see the emptied table between the two steps.
        performSuspending(db, false, true) { connection ->
            deleteAll(connection)
            // An empty list leaves the table empty.
            insertionAdapter.insert(connection, steps)
        }
    }

    private fun deleteAll(p1: SQLiteConnection) = run {
            // The statement is closed in finally, so it is released even when step throws. Every
            // walkthrough_steps row is removed.
            val statement = (p1 as SQLiteConnection).prepare("DELETE FROM walkthrough_steps")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
    }
}
