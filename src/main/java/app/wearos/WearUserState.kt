package app.wearos

/** What the watch is told about the member: logged in, their unit, and whether discovery is on. */
data class WearUserState(
    val loggedIn: Boolean,
    val unit: String?,
    val isInDiscovery: Boolean,
)
