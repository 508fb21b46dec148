package app.program.api

import hO.D_2
import jO.f_2
import jO.s_2
import jO.t_2
import mibero.MibeRoInfoResponse

internal interface ProgramInformationApi {

    /**
     * programId fills the {program_id} placeholder in the path.
     */
    @f_2("v1/loki/program-information/{program_id}")
    suspend fun getProgramInformation(
        @s_2("program_id") programId: String,
        @t_2("date") date: String,
    ): D_2<MibeRoInfoResponse>
}
