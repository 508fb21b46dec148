/*
 * Binds an EligibilityData to an INSERT OR REPLACE into signup_form, filling eight placeholders in
 * column order. Room gets the SQL from createQuery and fills each statement through bind, once per
 * inserted entity.
 */
package signup.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson

internal class EligibilityDataInsertAdapter : EntityInsertAdapter<EligibilityData>() {
  /**
   * Under OR REPLACE, a row that breaks a uniqueness constraint is deleted first, so columns not
   * listed here come back with their defaults.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `signup_form` (`clientId`,`firstName`,`lastName`,`email`,`dateOfBirth`,`stateKey`,`zipCode`,`legalDocumentsData`) VALUES (?,?,?,?,?,?,?,?)"

  override fun bind(
    statement: SQLiteStatement,
    entity: EligibilityData
  ) {
    var _argIndex = 1
    statement.bindText(_argIndex, entity.clientId)
    _argIndex = 2
    statement.bindText(_argIndex, entity.firstName)
    _argIndex = 3
    statement.bindText(_argIndex, entity.lastName)
    _argIndex = 4
    statement.bindText(_argIndex, entity.email)
    _argIndex = 5
    statement.bindText(_argIndex, entity.dateOfBirth)
    _argIndex = 6
    statement.bindText(_argIndex, entity.stateKey)
    _argIndex = 7
    val _tmpZipCode = entity.zipCode
    if (_tmpZipCode == null) {
      statement.bindNull(_argIndex)
    } else {
      statement.bindText(_argIndex, _tmpZipCode)
    }
    _argIndex = 8
    // The map is stored as one JSON text in insertion order, so a map of x to 1 then y to 2
    // becomes {"x":"1","y":"2"}.
    val _tmpLegalDocumentsData = Gson().toJson(entity.legalDocumentsData)

    statement.bindText(_argIndex, _tmpLegalDocumentsData)
  }
}
