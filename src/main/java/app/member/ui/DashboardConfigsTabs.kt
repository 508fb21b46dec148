package app.member.ui

import dashboard.config.DashboardConfigs

// Moved unchanged out of MemberUnitUtils (a merged hub that does not compile yet): the dashboard's
// tab checks.

    /**
     * Returns true if the tab set is present and contains neither the "hub" nor the "on_call" tab.
     * Returns false when the configs or their tab set are null.
     */
    internal fun DashboardConfigs?.hasNeitherHubNorOnCallTab(): Boolean {
        // Null configs or a null tab set return false here. Without this check, isTabMissing would
        // report true for both tabs and the result would flip to true.
        if (this?.activeTabs == null) return false
        return isTabMissing("hub") && isTabMissing("on_call")
    }

    /**
     * Returns true if no tab with the id [tab] is present, also when the configs or their tab set are null.
     */
    internal fun DashboardConfigs?.isTabMissing(tab: String): Boolean {
        // Ids must match exactly and case-sensitively. An empty tab set counts as missing.
        return this?.activeTabs?.firstOrNull { it.id == tab } == null
    }
