/*
 * Binds each body-mass entity to an insert-or-replace statement, so a batch can be written row by
 * row.
 */
package app.bodymass.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.bodymass.BodyMassEntity

class BodyMassInsertionAdapter : EntityInsertAdapter<BodyMassEntity>() {

  /**
   * A row that clashes with an existing key or unique constraint replaces the old row instead of
   * making the insert fail.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `body_mass` (`readAt`,`value`,`source`,`sessionId`,`utcOffset`) VALUES (?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: BodyMassEntity): Unit {
        statement.bindText(1, entity.readAt)
        statement.bindDouble(2, entity.value)
        val _tmpSource = entity.source
        // A null source or sessionId is bound as SQL NULL, and positions 1 to 5 follow the order
        // of the column list.
        if (_tmpSource == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSource)
        }
        val _tmpSessionId = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSessionId)
        }
        statement.bindText(5, entity.utcOffset)
      }
}
