/*
 * Binds a PayerEntity's clientId, key and name to the three placeholders of an INSERT OR REPLACE
 * into signup_payer.
 */
package app.storage.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity

/** Inserts a client's payer; the id is left to SQLite's AUTOINCREMENT. */
class PayerInsertAdapter : EntityInsertAdapter<PayerEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `signup_payer` (`clientId`,`key`,`name`) VALUES (?,?,?)"

    /**
     * Placeholder indexes start at 1 and must follow the column order written in createQuery.
     */
    override fun bind(statement: SQLiteStatement, entity: PayerEntity) {
        statement.bindText(1, entity.clientId)
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.name)
    }
}
