/*
 * Supplies Room insert SQL and parameter binding for three tables, chosen by the constructor's
 * caseIndex. Room calls createQuery to build the statement and calls bind once per entity, so both
 * methods must pick the same table for one adapter. Both methods treat every index other than 0
 * and 1 as sleep_session. Every statement is INSERT OR REPLACE, so a row that clashes on a key or
 * unique constraint replaces the old row instead of failing.
 */
package app.storage.dao

import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import com.talratix.guarda.storage.database.tables.sleepsession.SleepSessionEntity
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

// caseIndex: 0 = resting_heart_rate, 1 = signup_relationship_option, else sleep_session
class TableInsertAdapter(
    val caseIndex: Int
) : EntityInsertAdapter<Any>() {

    /**
     * Parameter indexes are 1-based and follow the column order in createQuery. item must be the
     * entity class of the chosen table, or the cast throws.
     */
    override fun bind(statement: SQLiteStatement, item: Any) {
        when(caseIndex) {
            0 -> {
                val entity = item as RestingHeartRateEntity
                statement.bindText(1, entity.readAt)
                statement.bindLong(2, entity.value.toLong())

                val source = entity.source
                // Nullable fields are bound as SQL NULL rather than as text.
                if (source == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, source)
                }
                val sessionId = entity.sessionId
                if (sessionId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, sessionId)
                }
                val utcOffset = entity.utcOffset
                if (utcOffset == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5,
                        utcOffset
                    )
                }
            }
            1 -> {
                // All four relationship option fields are bound as text, with no null branch.
                val entity = item as RelationshipOptionEntity
                statement.bindText(1, entity.key)
                statement.bindText(2, entity.clientId)
                statement.bindText(3, entity.text)
                statement.bindText(4,
                    entity.translatedText
                )
            }
            else -> {
                // Sleep sessions bind start and end as text; source and utcOffset fall back to SQL
                // NULL.
                val entity = item as SleepSessionEntity
                statement.bindText(1, entity.startAt)
                statement.bindText(2, entity.endAt)
                val source = entity.source
                if (source == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, source)
                }
                val utcOffset = entity.utcOffset
                if (utcOffset == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, utcOffset)
                }
            }
        }


    }


    override fun createQuery(): String {
        return when(caseIndex) {
            // These column lists fix which position each bind call fills; for example, sessionId
            // is the fourth placeholder in the resting_heart_rate insert.
            0 -> "INSERT OR REPLACE INTO `resting_heart_rate` (`readAt`,`value`,`source`,`sessionId`,`utcOffset`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `signup_relationship_option` (`key`,`clientId`,`text`,`translatedText`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `sleep_session` (`startAt`,`endAt`,`source`,`utcOffset`) VALUES (?,?,?,?)"
        }


    }

}
