package app.mapping

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import hO.D_2
import jO.f_2
import jO.p_2
import jO.t_2

interface WizardApi {
    /**
     * sections selects which wizard sections the response includes.
     */
    @f_2("v2/wizard")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getWizard(
        @t_2("sections") sections: List<String>
    ): D_2<SyraLiaResponse>

    /**
     * Returns Unit, so callers get no payload back.
     */
    @p_2("v1/user/info/wizard-viewed")
    suspend fun markWizardViewed(): D_2<Unit>
}
