package app.mind.session

import app.enrollment.ServiceCodeSource
import app.ext.toEmptyResult
import app.network.request.BaseRequest
import pending.actions.OpenedPendingActionRequestBody
import pending.actions.markPendingActionOpened
import com.talratix.guarda.pending.actions.logic.Source
import retrofit2.Response

// Marks pending actions opened through the request held in [delegate].
class WearableRepository {

    /**
     * A constructor sets this once. Each method casts it to its own type and throws
     * ClassCastException on a mismatch.
     */
    val delegate: Any

    constructor(baseRequest: BaseRequest<*>) {
        delegate = baseRequest
    }

    /**
     * Needs a ServiceCodeSource delegate; the request body carries source.value.
     */
    suspend fun fetchPendingAction(
        id: Int,
        source: Source
    ) = (delegate as ServiceCodeSource).let { service ->
        val body = OpenedPendingActionRequestBody(source.value)
        service.apiCall {
            markPendingActionOpened(service, id, body) as Response<Any>
        }.toEmptyResult()
    }
}
