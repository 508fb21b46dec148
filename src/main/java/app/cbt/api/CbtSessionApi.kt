package app.cbt.api

import cbt.logic.CbtSessionBody
import hO.D_2
import jO.a_2
import jO.p_2
import jO.s_2

interface CbtSessionApi {

    /**
     * Both calls fill the {sessionId} path segment from the sessionId argument.
     */
    @p_2("v1/cbt/sessions/{sessionId}/meta")
    suspend fun updateSessionMeta(
        @s_2("sessionId") sessionId: String,
        @a_2 body: CbtSessionBody
    ): D_2<Unit>

    @p_2("v1/cbt/sessions/{sessionId}/done")
    suspend fun finishSession(@s_2("sessionId") sessionId: String): D_2<Unit>
}
