package app.signup.legal

import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LinkEntity
import kotlinx.coroutines.flow.Flow

/** The sign-up's legal links (the consents the eligibility and registration forms show) and their links. */
interface LegalLinkStore {
    suspend fun saveLink(link: LinkEntity)

    suspend fun saveLegalLink(legalLink: LegalLinkEntity)

    /** Each link of the client's legal links of one source, with its legal link's fields. */
    fun observeCalvaLix(clientId: String, source: String): Flow<List<LegalLinkData>>
}
