package app.storage.steps

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.storage.adapters.StepsInsertAdapter
import app.storage.blocks.InsertStepsBlock
import app.storage.queries.ObserveStepsBlock
import app.storage.queries.StepsLookupBlock
import app.storage.ranges.StepsBetweenBlock
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import kotlinx.coroutines.flow.Flow

public class StepsDaoImpl(
    __db: Database_Impl
) : StepsDao {

    private val roomDatabase: RoomDatabase = __db

    val insertAdapter = StepsInsertAdapter(1)

    /**
     * Runs as a write inside one transaction, so a failing batch inserts none of the entities.
     */
    override suspend fun insertSteps(entities: List<StepEntity>) {
        performSuspending(roomDatabase, false, true, InsertStepsBlock(2, this, entities))
    }

    override suspend fun getStepsAfter(endAt: String): List<StepEntity> {
        // Read-only and outside a transaction.
        return performSuspending(roomDatabase, true, false, StepsLookupBlock(endAt, 1))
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
        // One "?" per source; with no sources the clause becomes IN (), which matches no rows.
        appendPlaceholders(builder, sources.size)
        val sql =
            builder.append(")").append("\n").append("                ORDER BY endAt ASC").append("\n")
                .append("            ").toString()
        // The SQL text differs with the number of sources, so it is rebuilt on every call, and the
        // block binds exactly that many values.
        return performSuspending(roomDatabase, true, false, StepsQueryBlock(sql, endAt, sources))
    }

    override fun observeSteps(endAt: String): Flow<List<StepEntity>> {
        // The Flow emits again whenever the steps table changes.
        return createFlow(roomDatabase, false, arrayOf("steps"), ObserveStepsBlock(endAt, 1))
    }

    override fun observeStepsBetween(
        from: String,
        to: String
    ): Flow<List<StepEntity>> {
        // Tied only to the steps table, so changes elsewhere do not re-run this query.
        return createFlow(roomDatabase, false, arrayOf("steps"), StepsBetweenBlock(3, from, to))
    }

}
