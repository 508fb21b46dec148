/*
 * Writes an InsuranceData over the signup_form row with the same clientId. Columns other than
 * payerKey, payerName and memberId keep their values.
 */
package signup.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class InsuranceDataUpdateAdapter : EntityDeleteOrUpdateAdapter<InsuranceData>() {
  override fun createQuery(): String =
    "UPDATE OR ABORT `signup_form` SET `clientId` = ?,`payerKey` = ?,`payerName` = ?,`memberId` = ? WHERE `clientId` = ?"

  override fun bind(
    statement: SQLiteStatement,
    entity: InsuranceData
  ) {
    var _argIndex = 1
    statement.bindText(_argIndex, entity.clientId)
    _argIndex = 2
    statement.bindText(_argIndex, entity.payerKey)
    _argIndex = 3
    statement.bindText(_argIndex, entity.payerName)
    _argIndex = 4
    statement.bindText(_argIndex, entity.memberId)
    _argIndex = 5
    // The fifth placeholder is the WHERE clientId. An id with no row updates zero rows and gives
    // no error.
    statement.bindText(_argIndex, entity.clientId)
  }
}
