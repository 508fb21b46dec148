/*
 * Implements DataAccess on a Room database: each lookup wraps the key in a query object and runs
 * it through Room's performSuspending, flagged read-only and outside a transaction. The single and
 * list lookups differ only in the query object they build.
 */
package app.data.dao2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.gamestate.calc.MetricFormatterFunction
import com.talratix.guarda.storage.database.Database_Impl
import signup.data.SignupFormQuery

class RoomDataAccess(
    __db: Database_Impl
) : DataAccess {

    private val __db: RoomDatabase = __db

    override suspend fun fetchEntry(key: String): Entry? {
        val query = SignupFormQuery(key)
        return performSuspending(__db, true, false, query)
    }

    override suspend fun fetchEntries(key: String): List<Entry> {
        val query = MetricFormatterFunction(key, 7)
        return performSuspending(__db, true, false, query)
    }
}
