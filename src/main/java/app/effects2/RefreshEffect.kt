/*
 * Calls refresh on the controller each time the effect launches, inside the effect's coroutine.
 */
package app.effects2

import kotlinx.coroutines.CoroutineScope
import app.refresh.RefreshController

class RefreshEffect(
    private val controller: RefreshController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.refresh()
    }
}
