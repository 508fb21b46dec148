/*
 * Treats each emitted value as a collection, stores it as a new DashboardConfigs of active tabs on
 * the view model, then awaits onComplete.
 */
package app.dashboard.ui

import app.util.collections.toItemSet
import dashboard.config.DashboardConfigs
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOperationsCollector<T>(
    val viewModel: DashboardViewModel,
    val onComplete: suspend () -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        viewModel.currentTab.value = DashboardConfigs(
            activeTabs = (value as Collection<*>).toItemSet()
        )
        onComplete()
    }
}
