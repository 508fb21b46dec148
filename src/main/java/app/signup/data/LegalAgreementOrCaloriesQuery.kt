/*
 * Runs one of two hand-written list reads on a SQLite connection, picked by kind. Kind 0 collects
 * every legal agreement row of a client, and any other kind collects calories readings strictly
 * after a given time. Both branches bind argument as text, look up column positions by name, step
 * through all rows into a new ArrayList and close the statement in finally. An empty result gives
 * an empty list, never null, but callers still have to cast the result from Any.
 */
package app.signup.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.calories.CaloriesEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity

/**
 * Kind 0 reads the legal agreements of the client [argument];
 * any other kind reads the calories read after the time [argument].
 */
class LegalAgreementOrCaloriesQuery(
    private val argument: String,
    private val kind: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any =
        when (kind) {
            0 -> {
                val statement = connection.prepare("SELECT * FROM signup_legal_agreement WHERE client_id = ?")
                try {
                    statement.bindText(1, argument)
                    val keyIndex = getColumnIndexOrThrow(statement, "key")
                    val clientIdIndex = getColumnIndexOrThrow(statement, "client_id")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val list = ArrayList<LegalAgreementEntity>()
                    while (statement.step()) {
                        val key = statement.getText(keyIndex)
                        val clientId = statement.getText(clientIdIndex)
                        val value = statement.getText(valueIndex)
                        list.add(LegalAgreementEntity(key, clientId, value))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement =
                    connection.prepare("SELECT * FROM calories WHERE readAt > ? ORDER BY readAt ASC LIMIT 10000")
                try {
                    statement.bindText(1, argument)
                    val readAtIndex = getColumnIndexOrThrow(statement, "readAt")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val sourceIndex = getColumnIndexOrThrow(statement, "source")
                    val sessionIdIndex = getColumnIndexOrThrow(statement, "sessionId")
                    val utcOffsetIndex = getColumnIndexOrThrow(statement, "utcOffset")
                    val list = ArrayList<CaloriesEntity>()
                    while (statement.step()) {
                        val readAt = statement.getText(readAtIndex)
                        // value is the only numeric column and is read as a double; the three
                        // columns after it may be NULL and then become null.
                        val value = statement.getDouble(valueIndex)
                        val source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
                        val sessionId =
                            if (statement.isNull(sessionIdIndex)) null else statement.getText(sessionIdIndex)
                        val utcOffset =
                            if (statement.isNull(utcOffsetIndex)) null else statement.getText(utcOffsetIndex)
                        list.add(CaloriesEntity(readAt, value, source, sessionId, utcOffset))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
        }
}
