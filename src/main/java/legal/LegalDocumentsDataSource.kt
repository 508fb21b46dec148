package legal

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET

/** The member's legal documents, each a title and the link it opens, in the member's language. */
interface LegalDocumentsApi {
    @LanguageParameter
    @GET("v1/legal-links/")
    suspend fun getLegalDocuments(): Response<List<LegalDocumentsResult>>
}

/**
 * The request of the legal documents screen (WearableRepository's kind 3).
 */
class LegalDocumentsDataSource(private val api: LegalDocumentsApi) : BaseRequest<List<LegalDocumentsResult>>() {
    override val serviceCode: ServiceCode get() = ServiceCode.LEGAL_DOC

    suspend fun requestLegalDocuments() = api.getLegalDocuments()
}
