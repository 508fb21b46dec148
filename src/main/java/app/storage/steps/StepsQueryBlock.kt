/*
 * Runs one steps query on a given connection and maps each row to a StepEntity. The first
 * constructor value fills placeholder 1, and each list entry fills the next placeholder in order.
 * A caller with two bounds therefore passes the second bound as a one-item list.
 */
package app.storage.steps

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.steps.StepEntity

internal class StepsQueryBlock(
    private val sql: String,
    private val endAt: String,
    private val sources: List<String>
) : (SQLiteConnection) -> List<StepEntity> {

    override fun invoke(connection: SQLiteConnection): List<StepEntity> {
        // use closes the prepared statement even when binding or reading throws.
        return connection.prepare(sql).use { stmt ->
            var index = 1
            stmt.bindText(index, endAt)
            index++

            sources.forEach { source ->
                stmt.bindText(index, source)
                index++
            }

            // Columns are found by name and a missing one throws, so any SQL given here must
            // return all five.
            val startAtIndex = getColumnIndexOrThrow(stmt, "startAt")
            val endAtIndex = getColumnIndexOrThrow(stmt, "endAt")
            val stepsIndex = getColumnIndexOrThrow(stmt, "steps")
            val sourceIndex = getColumnIndexOrThrow(stmt, "source")
            val utcOffsetIndex = getColumnIndexOrThrow(stmt, "utcOffset")

            buildList {
                while (stmt.step()) {
                    add(
                        StepEntity(
                            startAt = stmt.getText(startAtIndex),
                            endAt = stmt.getText(endAtIndex),
                            steps = stmt.getLong(stepsIndex).toInt(),
                            dataSource = if (stmt.isNull(sourceIndex)) null else stmt.getText(sourceIndex),
                            utcOffset = if (stmt.isNull(utcOffsetIndex)) null else stmt.getText(utcOffsetIndex)
                        )
                    )
                }
            }
        }
    }
}
