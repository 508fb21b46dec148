/*
 * Writes a LegalAgreementEntity into signup_legal_agreement, replacing any row with the same key,
 * and binds key, clientId and value to parameters 1 to 3 in column order. The table names its
 * column client_id, which observeLegalAgreements filters on.
 */
package app.signup.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity

internal class LegalAgreementInsertAdapter : EntityInsertAdapter<LegalAgreementEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `signup_legal_agreement` (`key`,`client_id`,`value`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: LegalAgreementEntity) {
    statement.bindText(1, entity.key)
    statement.bindText(2, entity.clientId)
    statement.bindText(3, entity.value)
  }
}
