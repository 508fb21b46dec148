/*
 * Describes one dashboard menu entry through resource ids for its icons and descriptions.
 */
package dashboard

data class DashboardMenuItem(
    val contentDescriptionResId: Int,
    val dotContentDescriptionResId: Int? = null,
    val sectionName: String,
    val selectedIconResId: Int,
    val deselectedIconResId: Int,
    val id: Int
)
