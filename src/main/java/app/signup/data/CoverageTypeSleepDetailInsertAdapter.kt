/*
 * Serves two Room tables from one insert adapter: __entityType 0 writes CoverageTypeEntity rows
 * into signup_coverage_type, and any other value writes SleepDetailEntity rows into sleep_detail.
 * createQuery and bind switch on the same field, so the bound entity must match the type or its
 * cast throws. With INSERT OR REPLACE, a row whose key already exists overwrites the old one.
 */
package app.signup.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.sleepdetail.SleepDetailEntity

internal class CoverageTypeSleepDetailInsertAdapter(
  val __entityType: Int,
) : EntityInsertAdapter<Any>() {
  public override fun createQuery(): String = when (this.__entityType) {
    0 -> "INSERT OR REPLACE INTO `signup_coverage_type` (`key`,`clientId`,`text`,`translatedText`) VALUES (?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `sleep_detail` (`startAt`,`endAt`,`sleepType`,`utcOffset`) VALUES (?,?,?,?)"
  }

  public override fun bind(statement: SQLiteStatement, entity: Any) {
    when (this.__entityType) {
      0 -> {
        val entity = entity as CoverageTypeEntity
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.clientId)
        statement.bindText(3, entity.text)
        statement.bindText(4, entity.translatedText)
      }
      else -> {
        val entity = entity as SleepDetailEntity
        statement.bindText(1, entity.startAt)
        statement.bindText(2, entity.endAt)
        statement.bindLong(3, entity.sleepType.toLong())
        val _tmpUtcOffset: String? = entity.utcOffset
        // A null utcOffset is bound as SQL NULL rather than as text.
        if (_tmpUtcOffset == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUtcOffset)
        }
      }
    }
  }
}
