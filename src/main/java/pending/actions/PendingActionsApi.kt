package pending.actions

import SJ.F_2
import hO.D_2
import jO.a_2
import jO.o
import jO.p_2
import jO.s_2

/**
 * All calls suspend and must run in a coroutine. id is an Int, matching PendingAction.id rather
 * than the uuid generated in the mapper.
 */
interface PendingActionsApi {
    @o("v1/pending-actions/{id}/dismiss")
    suspend fun dismissPendingAction(@s_2("id") id: Int): D_2<F_2>

    @o("v1/pending-actions/{id}/complete")
    suspend fun completePendingAction(@s_2("id") id: Int): D_2<F_2>

    @o("v1/pending-actions/type/{type}/complete")
    suspend fun completePendingActionsByType(@s_2("type") type: String): D_2<F_2>

    @p_2("v1/pending-actions/{id}/opened")
    suspend fun markPendingActionOpened(
        @s_2("id") id: Int,
        @a_2 body: OpenedPendingActionRequestBody
    ): D_2<F_2>
}
