/*
 * Wraps a Connection as a transacter that holds EventQueries, and carries an EventsMigration
 * object whose migrate upgrades the events table with raw SQL.
 */
package migrations

import app.chipper2.ChipperQueries
import app.chipper2.EventQueries
import app.database.Connection
import app.database.ValueHolder
import sql.SqlDriver
import app.database.transaction.TransacterImpl

class EventsMigrationHelper(
    driver: Connection
) : TransacterImpl(driver), ChipperQueries {

    @JvmField
    val eventQueries: EventQueries = EventQueries(driver)

    object EventsMigration {

        fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long
        ) {
            // Runs only when the upgrade crosses version 1; for example 1→2 or 0→3 run it, and 2→3
            // skips it.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """ALTER TABLE events ADD COLUMN created_at INTEGER""", null)
                driver.execute(null, """UPDATE events SET created_at = timestamp""", null)
            }
            // Empty migration result, left unused
            ValueHolder.Empty
        }
    }
}
