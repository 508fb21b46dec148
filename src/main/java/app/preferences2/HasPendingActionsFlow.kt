/*
 * Exposes the pending-actions flag as a Boolean flow: each collect call subscribes to upstream
 * afresh through HasPendingActionsCollector.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasPendingActionsFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasPendingActionsCollector(collector))
    }
}
