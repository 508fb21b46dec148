package app.home.data

/**
 * order is nullable, so some items may carry no order.
 */
data class HomeDataInfo(
    val index: Int,
    val sectionName: String,
    val order: Int?
)
