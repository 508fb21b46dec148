package app.signup.legal

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LinkEntity
import kotlinx.coroutines.flow.Flow

/**
 * Writes go through Room's performSuspending as non-read-only transactions; the query flow is read
 * outside one.
 */
class LegalLinkDaoImpl(__db: Database_Impl) :
    LegalLinkStore {
    @JvmField val legalLinkDatabase: RoomDatabase = __db
    @JvmField val legalLinkInsertionAdapter = LegalLinkInsertStatement()
    @JvmField val linkInsertionAdapter = LinkInsertStatement()

    override suspend fun saveLink(linkEntity: LinkEntity) {
        // Runs as a writable transaction, so a failed insert leaves the table unchanged.
        performSuspending(legalLinkDatabase, false, true, AnalyzeWindowContinuation(0, this, linkEntity))
    }

    override suspend fun saveLegalLink(legalLinkEntity: LegalLinkEntity) {
        performSuspending(legalLinkDatabase, false, true,
            ActivitiesDays(0, this, legalLinkEntity))
    }

    // Re-emits whenever either of the observed tables changes
    override fun observeCalvaLix(clientId: String, source: String): Flow<List<LegalLinkData>> =
        createFlow(legalLinkDatabase, false, arrayOf("signup_link", "signup_legal_link"),
            LinkQueryFunction(0, clientId, source))
}
