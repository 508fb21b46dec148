package app.util.collections

import account.memberinfo.model.UserTab
import app.ext.fromJson
import tabs.DashboardTab

/**
 * The dashboard tabs of the member info's stored tabs (one UserTab JSON text each, all of them
 * active tabs), by label, in the stored order.
 */
fun Collection<*>.toItemSet(): Set<DashboardTab> =
    mapNotNull { it as? String }
        .map { fromJson<UserTab>(it) }
        .mapTo(LinkedHashSet()) { DashboardTab(it.label) }
