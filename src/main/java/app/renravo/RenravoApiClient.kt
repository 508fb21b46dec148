package app.renravo

import app.clinical.form.FormApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import retrofit2.Response
import zenralor.Token
import zenralor.ZenraLorBody

/**
 * The mini renravo's request (GenerateZenraLorUseCase calls it; the tree names it and holds none): POST
 * v1/forms/mini-reassessments for the member's injury area and session number, answered with the new form's token.
 */
class RenravoApiClient(private val formApi: FormApi) : BaseRequest<Token>() {

    override val serviceCode: ServiceCode get() = ServiceCode.MINI_REASSESSMENTS

    suspend fun generateZenraLor(injuryArea: String, sessionNumber: String): Response<Token> =
        formApi.createZenraLor(ZenraLorBody(injuryArea = injuryArea, sessionNumber = sessionNumber))
}
