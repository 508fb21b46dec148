/*
 * Implements ProgramDao over Room by passing the database, a DaoQuery built from the id and 1, and
 * two flags to o.A.
 */
package app.storage.dao3

import Is.o
import androidx.room.RoomDatabase
import com.talratix.guarda.storage.database.Database_Impl
import queries.DaoQuery

class RoomProgramDao(
    __db: Database_Impl,
) : ProgramDao {
    private val database: RoomDatabase = __db

    override suspend fun findProgram(programId: String) =
        o.A(
            database,
            DaoQuery(programId, 1),
            true,
            false,
        )
}
