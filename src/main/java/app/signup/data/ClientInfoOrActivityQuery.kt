/*
 * Runs one of two hand-written reads on a SQLite connection, picked by kind when invoked. Kind 0
 * maps the first matching signup_eligibility row to a ClientInfo and fails on an empty result.
 * Every other kind maps the first activity row with the given id to an ActivityEntity, or yields
 * null. Each branch prepares its own statement, binds argument as text to its single placeholder,
 * and closes the statement in a finally block, so the statement is released after a result and
 * after a throw. The return type is Any?, so callers must cast the result to the type their kind
 * produces.
 */
package app.signup.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity

/**
 * Kind 0 reads the client info of the client [argument], failing when there is none;
 * any other kind reads the activity with the id [argument], or null.
 */
class ClientInfoOrActivityQuery(
    private val argument: String,
    private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        when (kind) {
            0 -> {
                val statement =
                    connection.prepare(
                        "SELECT clientLogo, clientName,allowMinorEnrollments, showCoverageTypeField FROM signup_eligibility WHERE clientId = ? LIMIT 1"
                    )
                try {
                    statement.bindText(1, argument)
                    // step() returns false when no row matched, so an unknown clientId ends in
                    // IllegalStateException rather than a null result; because of LIMIT 1, at most
                    // one row is ever read.
                    if (!statement.step()) {
                        throw IllegalStateException(
                            "The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.signup.eligibility.ClientInfo>."
                        )
                    }
                    // Column positions follow the SELECT list, so reordering that list means
                    // changing these indices. The two flags are stored as integers: 0 maps to
                    // false, and any other value, such as 1, maps to true.
                    ClientInfo(
                        statement.getText(0),
                        statement.getText(1),
                        statement.getLong(2).toInt() != 0,
                        statement.getLong(3).toInt() != 0,
                    )
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = connection.prepare("SELECT * FROM activity WHERE activityId=? ")
                try {
                    statement.bindText(1, argument)
                    // SELECT * gives no fixed column order, so positions are looked up by name
                    // from the prepared statement before stepping; a missing column throws here,
                    // before any row is read.
                    val startAtIndex = getColumnIndexOrThrow(statement, "startAt")
                    val endAtIndex = getColumnIndexOrThrow(statement, "endAt")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val activityIdIndex = getColumnIndexOrThrow(statement, "activityId")
                    val sessionKeyIndex = getColumnIndexOrThrow(statement, "sessionKey")
                    val focusIndex = getColumnIndexOrThrow(statement, "focus")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val caloriesIndex = getColumnIndexOrThrow(statement, "calories")
                    val startedByIndex = getColumnIndexOrThrow(statement, "startedBy")
                    val maxStarsIndex = getColumnIndexOrThrow(statement, "maxStars")
                    val achievedStarsIndex = getColumnIndexOrThrow(statement, "achievedStars")
                    val exerciseCountIndex = getColumnIndexOrThrow(statement, "exerciseCount")
                    val sourceIndex = getColumnIndexOrThrow(statement, "source")
                    val activityOriginIndex = getColumnIndexOrThrow(statement, "activityOrigin")
                    val accountIdIndex = getColumnIndexOrThrow(statement, "accountId")
                    val utcOffsetIndex = getColumnIndexOrThrow(statement, "utcOffset")
                    // Only the first row is mapped, even if several share the id; no matching row
                    // gives null.
                    if (statement.step()) {
                        // The first four columns are read without a null check, while every later
                        // one turns SQL NULL into Kotlin null through isNull; integer columns are
                        // narrowed from Long with toInt().
                        ActivityEntity(
                            statement.getText(startAtIndex),
                            statement.getText(endAtIndex),
                            statement.getText(typeIndex),
                            statement.getText(nameIndex),
                            if (statement.isNull(activityIdIndex)) null else statement.getText(activityIdIndex),
                            if (statement.isNull(sessionKeyIndex)) null else statement.getText(sessionKeyIndex),
                            if (statement.isNull(focusIndex)) null else statement.getText(focusIndex),
                            if (statement.isNull(durationIndex)) null else statement.getLong(durationIndex).toInt(),
                            if (statement.isNull(caloriesIndex)) null else statement.getLong(caloriesIndex).toInt(),
                            if (statement.isNull(startedByIndex)) null else statement.getText(startedByIndex),
                            if (statement.isNull(maxStarsIndex)) null else statement.getLong(maxStarsIndex).toInt(),
                            if (statement.isNull(achievedStarsIndex)) null else statement.getLong(achievedStarsIndex).toInt(),
                            if (statement.isNull(exerciseCountIndex)) null else statement.getLong(exerciseCountIndex).toInt(),
                            if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                            if (statement.isNull(activityOriginIndex)) null else statement.getText(activityOriginIndex),
                            if (statement.isNull(accountIdIndex)) null else statement.getText(accountIdIndex),
                            if (statement.isNull(utcOffsetIndex)) null else statement.getText(utcOffsetIndex),
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
}
