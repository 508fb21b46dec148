package app.clinical.form

import com.google.gson.s_2
import com.talratix.guarda.clinical.form.logic.form.MinoLiaSpecResponse
import hO.D_2
import jO.a_2
import jO.f_2
import jO.o
import zenralor.ZenraLorBody
import zenralor.Token
import requestparams.LanguageParameter
import renravo.SubmitRenravoResponse

/**
 * Only getForm and createZenraLor carry the "lang" parameter; the submit calls do not.
 */
interface FormApi {
    @f_2("v1/forms/{token}")
    @LanguageParameter(parameter = "lang")
    suspend fun getForm(@jO.s_2("token") token: String): D_2<MinoLiaSpecResponse>

    @o("v1/forms/{token}/submit")
    suspend fun submitForm(@jO.s_2("token") token: String, @a_2 body: s_2): D_2<Unit>

    @o("v1/forms/{token}/renravo")
    suspend fun submitRenravo(
        @jO.s_2("token") token: String,
        @a_2 body: s_2
    ): D_2<SubmitRenravoResponse>

    /**
     * Unlike the other calls, this path has no token.
     */
    @o("v1/forms/mini-reassessments")
    @LanguageParameter(parameter = "lang")
    suspend fun createZenraLor(@a_2 zenraLorBody: ZenraLorBody): D_2<Token>
}
