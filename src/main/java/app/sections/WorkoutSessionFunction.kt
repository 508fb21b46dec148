/*
 * Two callables. LastSessionFunction records a "last_session" section entry and maps the captured
 * response through SectionMappers. WorkoutSessionFunction runs an UPDATE on the
 * move_workout_session table over a given connection, setting calories and source for the row
 * whose id matches.
 */
package app.sections

import app.database.DbConnection
import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers

class LastSessionFunction(
    private val sections: ArrayList<HomeDataInfo>,
    private val index: Int,
    private val lastSession: LastSessionResponse?,
) : (LastSessionResponse) -> LastSession? {

    override fun invoke(it: LastSessionResponse): LastSession? {
        sections.add(HomeDataInfo("last_session", index, lastSession?.order))
        return lastSession?.let {
            SectionMappers.toLastSessionModel(it)
        }
    }
}

class WorkoutSessionFunction(
    private val contentDescription: Int,
    private val rootNetworkChannel: String?,
    private val sectionTitle: String,
) : (DbConnection) -> Unit {

    override fun invoke(_connection: DbConnection) {
        val sql = _connection.prepare(
            "UPDATE move_workout_session " +
                "SET calories=?, source=? " +
                "WHERE id=?",
        )
        try {
            // Placeholders are numbered from 1: calories, source, then id.
            sql.bindLong(index = 1, value = contentDescription.toLong())
            if (rootNetworkChannel != null) {
                sql.bindString(index = 2, value = rootNetworkChannel)
            } else {
                // A null source is bound as SQL NULL rather than skipped.
                sql.bindNull(index = 2)
            }
            sql.bindString(index = 3, value = sectionTitle)
            sql.execute()
        } finally {
            // Closes the statement even when binding or execution throws.
            sql.close()
        }
    }
}
