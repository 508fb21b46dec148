package app.util.collections

import account.memberinfo.model.UserTab
import app.ext.fromJson
import tabs.DashboardTab

/**
 * The dashboard tabs of the member info's stored tabs (one UserTab JSON text each): the visible
 * ones, by label, in the stored order.
 */
fun Collection<*>.toItemSet(): Set<DashboardTab> =
    mapNotNull { it as? String }
        .map { fromJson<UserTab>(it) }
        .filter { it.isVisible }
        .mapTo(LinkedHashSet()) { DashboardTab(it.label) }
