package app.health

/**
 * Sealed, so a when over items can cover every kind without an else.
 */
sealed interface DiscoveryItem {
    val id: String
    val isCompleted: Boolean
    val isClickable: Boolean
}
