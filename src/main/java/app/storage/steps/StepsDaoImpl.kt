/*
 * Implements StepsDao over Room's connection API. Inserts go through insertAdapter in a writable
 * transaction. Each read wraps its SQL and arguments in a StepsQueryBlock, then either runs it
 * read-only with performSuspending or hands it to createFlow, which re-runs it when the steps
 * table changes. StepsQueryBlock binds its first value to the first placeholder and the list
 * entries to the ones after it, so every SQL string here must put its placeholders in that order.
 */
package app.storage.steps

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import health.dao.StepInsertAdapter
import kotlinx.coroutines.flow.Flow

public class StepsDaoImpl(
    __db: Database_Impl
) : StepsDao {

    private val roomDatabase: RoomDatabase = __db

    /**
     * A plain insert: a row that clashes with a stored one aborts the batch.
     */
    val insertAdapter = object : StepInsertAdapter() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `steps` (`startAt`,`endAt`,`steps`,`source`,`utcOffset`) VALUES (?,?,?,?,?)"
    }

    override suspend fun insertSteps(entities: List<StepEntity>) {
        // This call is not read-only and runs inside a transaction, so the rows of one call are
        // written together.
        performSuspending(roomDatabase, false, true) { connection -> insertAdapter.insert(connection, entities) }
    }

    override suspend fun getStepsAfter(endAt: String): List<StepEntity> {
        return performSuspending(roomDatabase, true, false, StepsQueryBlock(STEPS_AFTER_SQL, endAt, emptyList()))
    }

    override suspend fun getStepsAfterFromSources(
        endAt: String,
        sources: List<String>
    ): List<StepEntity> {
        // One placeholder is appended per source for the IN clause.
        val builder =
            StringBuilder(
                "\n                SELECT *\n                FROM steps\n                WHERE\n                    endAt > ? AND steps > 0\n                    AND source IN ("
            )
        // Three sources give "?,?,?", so the bound values line up with the list passed to
        // StepsQueryBlock.
        appendPlaceholders(builder, sources.size)
        val sql =
            builder.append(")").append("\n").append("                ORDER BY endAt ASC").append("\n")
                .append("            ").toString()
        return performSuspending(roomDatabase, true, false, StepsQueryBlock(sql, endAt, sources))
    }

    override fun observeSteps(endAt: String): Flow<List<StepEntity>> {
        // Emits the current rows, then emits again after each change to steps.
        return createFlow(roomDatabase, false, arrayOf("steps"), StepsQueryBlock(STEPS_AFTER_SQL, endAt, emptyList()))
    }

    override fun observeStepsBetween(
        from: String,
        to: String
    ): Flow<List<StepEntity>> {
        // Tied only to the steps table, so changes elsewhere do not re-run this query.
        // from takes the first placeholder and to the second.
        return createFlow(
            roomDatabase,
            false,
            arrayOf("steps"),
            StepsQueryBlock(
                "SELECT * FROM steps WHERE startAt > ? AND endAt < ? AND steps > 0 ORDER BY startAt DESC",
                from,
                listOf(to),
            ),
        )
    }

    private companion object {
        /**
         * Shared by getStepsAfter and observeSteps; its single placeholder takes endAt.
         */
        const val STEPS_AFTER_SQL = "SELECT * FROM steps WHERE endAt > ? AND steps > 0 ORDER BY endAt ASC"
    }
}
