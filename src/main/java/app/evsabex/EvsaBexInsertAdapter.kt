/*
 * Gives Room the INSERT OR REPLACE statement for referral_action and binds one entity's fields
 * into its placeholders.
 */
package app.evsabex

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.evsabex.EvsaBexEntity

public class EvsaBexInsertAdapter : EntityInsertAdapter<EvsaBexEntity>() {
    override fun createQuery() : String {
        return "INSERT OR REPLACE INTO `referral_action` (`id`,`label`,`how_to`) VALUES (?,?,?)"
    }

    /**
     * Placeholders are 1-based and follow the column order in createQuery: id, label, how_to.
     */
    public override fun bind(statement: SQLiteStatement, entity: EvsaBexEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.label)
        statement.bindText(3, entity.howTo)
    }
}
