/*
 * Writes a HealthCoverageData over the signup_form row whose clientId matches and touches only the
 * six listed columns. Under OR ABORT, a constraint violation undoes this one statement and raises
 * an error.
 */
package signup.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class HealthCoverageDataUpdateAdapter : EntityDeleteOrUpdateAdapter<HealthCoverageData>() {
  override fun createQuery(): String =
    "UPDATE OR ABORT `signup_form` SET `clientId` = ?,`coverageTypeKey` = ?,`dependantFirstName` = ?,`dependantLastName` = ?,`dependantBirthDate` = ?,`dependantRelationshipKey` = ? WHERE `clientId` = ?"

  override fun bind(
    statement: SQLiteStatement,
    entity: HealthCoverageData
  ) {
    var _argIndex = 1
    statement.bindText(_argIndex, entity.clientId)
    _argIndex = 2
    statement.bindText(_argIndex, entity.coverageTypeKey)
    _argIndex = 3
    statement.bindText(_argIndex, entity.dependantFirstName)
    _argIndex = 4
    statement.bindText(_argIndex, entity.dependantLastName)
    _argIndex = 5
    statement.bindText(_argIndex, entity.dependantBirthDate)
    _argIndex = 6
    statement.bindText(_argIndex, entity.dependantRelationshipKey)
    _argIndex = 7
    // Placeholder 7 is the WHERE key and reuses clientId, the same value bound at position 1.
    statement.bindText(_argIndex, entity.clientId)
  }
}
