/*
 * Function object keyed by caseIndex: case 0 rewrites a ClientSelectionUiState's search results,
 * and other cases cast the argument to Context and return the clients.
 */
package login.clientselection

import android.content.Context
import app.clientselection.Client
import kotlin.jvm.functions.Function1

class ClientListStateUpdate(
    val clients: List<Pair<String, List<Client>>>?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // No results are reported when the list is null, empty, or when every group's client list
        // is empty.
        0 -> run {
            (p1 as ClientSelectionUiState).copy(
                hasNoSearchResults = clients.isNullOrEmpty() || clients.any { it.second.isNotEmpty() }.not(),
                searchClientsList = clients,
            )
        }
        else -> run {
            p1 as Context
            clients
        }
    }
}
