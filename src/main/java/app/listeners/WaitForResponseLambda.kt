/*
 * A suspending step that returns whatever flow.M() yields, unchecked and possibly null.
 */
package app.listeners

import kotlinx.coroutines.CoroutineScope
import tL.a_2

class WaitForResponseLambda(
    val flow: a_2
): suspend (CoroutineScope)-> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = flow.M()
}
