/*
 * Holds the set of active dashboard tabs; duplicate tabs collapse in the Set.
 */
package dashboard.config

import tabs.DashboardTab

data class DashboardConfigs(
    val activeTabs: Set<DashboardTab>,
)
