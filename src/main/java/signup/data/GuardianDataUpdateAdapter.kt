/*
 * Writes a GuardianData over the signup_form row with the same clientId and leaves the other
 * columns of that row unchanged.
 */
package signup.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class GuardianDataUpdateAdapter : EntityDeleteOrUpdateAdapter<GuardianData>() {
  override fun createQuery(): String =
    "UPDATE OR ABORT `signup_form` SET `clientId` = ?,`guardianFirstName` = ?,`guardianLastName` = ?,`guardianEmail` = ? WHERE `clientId` = ?"

  override fun bind(
    statement: SQLiteStatement,
    entity: GuardianData
  ) {
    var _argIndex = 1
    statement.bindText(_argIndex, entity.clientId)
    _argIndex = 2
    statement.bindText(_argIndex, entity.guardianFirstName)
    _argIndex = 3
    statement.bindText(_argIndex, entity.guardianLastName)
    _argIndex = 4
    statement.bindText(_argIndex, entity.guardianEmail)
    _argIndex = 5
    // clientId fills both the SET and the WHERE placeholder, so it is rewritten to itself. With no
    // matching row, nothing changes and no error is raised.
    statement.bindText(_argIndex, entity.clientId)
  }
}
