/*
 * Room insert adapter that writes an EligibilityEntity into signup_eligibility, replacing any
 * existing row whose key conflicts with the new one.
 */
package app.signup.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity

public class EligibilityInsertAdapter :
    EntityInsertAdapter<EligibilityEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `signup_eligibility` (`clientId`,`clientLogo`,`clientName`,`allowMinorEnrollments`,`requiresMemberIdField`,`showCoverageTypeField`,`showMemberIdField`,`showRelationshipField`,`showSubscriberFields`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder numbers follow the column list in createQuery, so a column added or reordered
   * there must be bound at the matching index here.
   */
  public override fun bind(statement: SQLiteStatement, entity: EligibilityEntity) {
    statement.bindText(1, entity.clientId)
    statement.bindText(2, entity.clientLogo)
    statement.bindText(3, entity.clientName)
    // Booleans are stored as 1 or 0, which readers such as EligibilityFlagQuery and
    // MiscQueryFunction decode with != 0.
    val _tmp: Long = if (entity.allowMinorEnrollments) 1L else 0L
    statement.bindLong(4, _tmp)
    val _tmp_1: Long = if (entity.requiresMemberIdField) 1L else 0L
    statement.bindLong(5, _tmp_1)
    val _tmp_2: Long = if (entity.showCoverageTypeField) 1L else 0L
    statement.bindLong(6, _tmp_2)
    val _tmp_3: Long = if (entity.showMemberIdField) 1L else 0L
    statement.bindLong(7, _tmp_3)
    val _tmp_4: Long = if (entity.showRelationshipField) 1L else 0L
    statement.bindLong(8, _tmp_4)
    val _tmp_5: Long = if (entity.showSubscriberFields) 1L else 0L
    statement.bindLong(9, _tmp_5)
  }
}
