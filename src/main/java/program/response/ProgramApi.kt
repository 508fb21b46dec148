package program.response

import hO.D_2
import jO.f_2
import jO.s_2
import requestparams.LanguageParameter

interface ProgramApi {
    /**
     * The {unit} placeholder in the path pairs with the unit parameter below.
     */
    @LanguageParameter
    @f_2("v1/get-started/{unit}")
    suspend fun fetchGetStarted(
        @s_2("unit") unit: String,
    ): D_2<MemberProgramResponse>
}
