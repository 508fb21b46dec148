/*
 * A suspendable call that asks the client-selection API for its client list, passing show.
 */
package app.clientselection

class ClientListRequestLambda(
    val request: ClientServiceCodeRequest,
    val show: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return (request.service as ClientSelectionApiService).getClientList(show)
    }
}
