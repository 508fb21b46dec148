/*
 * Saves signup legal links and their links into two Room tables and streams them back, joined, for
 * one client and source. Each save method passes its entity to the matching insert adapter inside
 * a suspending write. observeCalvaLix reads both tables through a LEFT JOIN and turns each result
 * row into a LegalLinkData.
 */
package app.signup.legal

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LinkEntity
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class LegalLinkDaoImpl(__db: Database_Impl) :
    LegalLinkStore {
    @JvmField val legalLinkDatabase: RoomDatabase = __db
    @JvmField val legalLinkInsertionAdapter = LegalLinkInsertStatement()
    @JvmField val linkInsertionAdapter = LinkInsertStatement()

    override suspend fun saveLink(linkEntity: LinkEntity) {
        // Runs as a write inside a transaction; a row that clashes on an existing key replaces the
        // stored one.
        performSuspending(legalLinkDatabase, false, true) { linkInsertionAdapter.insert(it, linkEntity) }
    }

    override suspend fun saveLegalLink(legalLinkEntity: LegalLinkEntity) {
        performSuspending(legalLinkDatabase, false, true) { legalLinkInsertionAdapter.insert(it, legalLinkEntity) }
    }

    // Re-emits whenever either of the observed tables changes
    override fun observeCalvaLix(clientId: String, source: String): Flow<List<LegalLinkData>> =
        createFlow(legalLinkDatabase, false, arrayOf("signup_link", "signup_legal_link")) { connection ->
            // A legal link without links still shows (its consent text has nothing to link).
            val statement = connection.prepare(
                "SELECT l.linkKey, l.placeholder, l.text, l.value, ll.key, ll.requiredIfVisible, ll.textTranslated " +
                    "FROM signup_legal_link ll LEFT JOIN signup_link l ON l.legalLinkKey = ll.key " +
                    "WHERE ll.client_id = ? AND ll.source = ?"
            )
            try {
                statement.bindText(1, clientId)
                statement.bindText(2, source)
                val list = ArrayList<LegalLinkData>()
                // Each joined row becomes one item, so a legal link with two links gives two
                // items, and one with no links gives one item with empty link fields.
                while (statement.step()) {
                    // Only columns 0 to 3 come from signup_link, and the LEFT JOIN fills them with
                    // NULL when no link matches; NULL becomes empty text.
                    fun text(index: Int) = if (statement.isNull(index)) "" else statement.getText(index)
                    // requiredIfVisible is stored as 1 or 0, so any non-zero value reads as true.
                    list.add(LegalLinkData(text(0), text(1), text(2), text(3), statement.getText(4),
                        statement.getLong(5) != 0L, statement.getText(6)))
                }
                list
            } finally {
                // Runs even when a read throws, so each query run releases its statement.
                statement.close()
            }
        }
}

/**
 * Writes requiredIfVisible as 1 or 0; the bind order follows the column list in createQuery.
 */
class LegalLinkInsertStatement : EntityInsertAdapter<LegalLinkEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `signup_legal_link` (`key`,`client_id`,`requiredIfVisible`,`textTranslated`,`source`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LegalLinkEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.clientId)
        statement.bindLong(3, if (entity.requiredIfVisible) 1L else 0L)
        statement.bindText(4, entity.textTranslated)
        statement.bindText(5, entity.source)
    }
}

/**
 * A null linkKey, placeholder, text or value is stored as empty text, which reads back the same as
 * a missing link.
 */
class LinkInsertStatement : EntityInsertAdapter<LinkEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `signup_link` (`linkKey`,`legalLinkKey`,`placeholder`,`text`,`value`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LinkEntity) {
        statement.bindText(1, entity.linkKey.orEmpty())
        statement.bindText(2, entity.legalLinkKey)
        statement.bindText(3, entity.placeholder.orEmpty())
        statement.bindText(4, entity.text.orEmpty())
        statement.bindText(5, entity.value.orEmpty())
    }
}
