package app.signup.data

import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity

internal class LegalAgreementInsertAdapter : Ds.c_2<LegalAgreementEntity>() {
  /**
   * Column is client_id here, unlike clientId in the other signup tables; observeLegalAgreements
   * looks it up by this name.
   */
  public override fun B(): String =
      "INSERT OR REPLACE INTO `signup_legal_agreement` (`key`,`client_id`,`value`) VALUES (?,?,?)"

  public override fun z(statement: C5.c_2, entity: LegalAgreementEntity) {
    statement.Y(1, entity.key)
    statement.Y(2, entity.clientId)
    statement.Y(3, entity.value)
  }
}
