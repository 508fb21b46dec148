/*
 * A suspending step that reads one result from flow and returns it as the ending-flag and
 * packet-list pair. A null result ends the wait with a CancellationException that says Connection
 * timed out.
 */
package app.listeners

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import tL.a_2

class WaitForListLambda(
    private val flow: a_2,
) : suspend (CoroutineScope) -> Pair<Boolean, ArrayList<HashMap<String, Any?>>> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, ArrayList<HashMap<String, Any?>>> {
        // Coroutines treat this exception type as cancellation rather than failure.
        return flow.M() as Pair<Boolean, ArrayList<HashMap<String, Any?>>>?
            ?: throw CancellationException("Connection timed out")
    }
}
