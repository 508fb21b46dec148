package dashboard

/**
 * Only the badge content description may be absent; both icons are required.
 */
data class DashboardMenuItem(
    val contentDescriptionResId: Int,
    val contentDescriptionWithBadgeResId: Int?,
    val tabType: String,
    val icon: Int,
    val iconWithBadge: Int,
    val id: Int
)
