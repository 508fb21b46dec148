package tabs

/**
 * One tab of the dashboard's bottom navigation, named by its id ("home", "academy", "chat",
 * "sword_chat", "hub", "on_call", "profile", ...), as the member info's tab labels are.
 */
data class DashboardTab(val id: String)
