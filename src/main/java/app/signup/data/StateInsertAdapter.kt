/*
 * Writes a StateEntity into signup_state with INSERT OR REPLACE, binding its fields in the order
 * of the column list. Booleans are stored as 1 or 0, and observeStates turns any nonzero value
 * back into true.
 */
package app.signup.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity

internal class StateInsertAdapter : EntityInsertAdapter<StateEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `signup_state` (`code`,`clientId`,`hieSkipEnabled`,`name`,`wheelEnabled`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: StateEntity) {
    statement.bindText(1, entity.code)
    statement.bindText(2, entity.clientId)
    statement.bindLong(3, if (entity.hieSkipEnabled) 1L else 0L)
    statement.bindText(4, entity.name)
    statement.bindLong(5, if (entity.wheelEnabled) 1L else 0L)
  }
}
