/*
 * Implements the resting heart rate DAO on Room. Reads prepare the SQL query on a connection
 * supplied by performSuspending and map each row into an entity. Writes pass the list to a
 * TableInsertAdapter fixed at case 0. The query and the column mapping are the same as case 0 of
 * DaoQueryLambda.
 */
package app.storage.dao

import androidx.room.RoomDatabase
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

class RestingHeartRateDaoImpl(
    db: Database_Impl
) : RestingHeartRateDao {

    val db: RoomDatabase = db
    /**
     * Case 0 writes resting_heart_rate.
     */
    val insertAdapter = TableInsertAdapter(0)

    override suspend fun getRestingHeartRateAfter(anchor: String): List<RestingHeartRateEntity> {
        // Runs read-only and outside a transaction. It returns rows whose readAt is later than the
        // anchor as text, in ascending order and capped at 10000, with nullable columns mapped to
        // null.
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM resting_heart_rate WHERE readAt > ? ORDER BY readAt ASC LIMIT 10000")
            try {
                statement.bindText(1, anchor)
                val readAtIndex = getColumnIndexOrThrow(statement, "readAt")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val sessionIdIndex = getColumnIndexOrThrow(statement, "sessionId")
                val utcOffsetIndex = getColumnIndexOrThrow(statement, "utcOffset")
                val list = ArrayList<RestingHeartRateEntity>()
                while (statement.step()) {
                    list.add(
                        RestingHeartRateEntity(
                            statement.getText(readAtIndex),
                            statement.getLong(valueIndex).toInt(),
                            if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                            if (statement.isNull(sessionIdIndex)) null else statement.getText(sessionIdIndex),
                            if (statement.isNull(utcOffsetIndex)) null else statement.getText(utcOffsetIndex),
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun insertRestingHeartRates(heartRates: ArrayList<RestingHeartRateEntity>) {
        // Runs writable and inside a transaction, so the whole list is inserted as one unit. Rows
        // that conflict are replaced, because the adapter uses INSERT OR REPLACE.
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, heartRates)
        }

    }

}
