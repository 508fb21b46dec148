/*
 * Holds one badge's fields as an immutable value that refers to Category, Cta, BadgeAction and
 * BadgeIncentive; being a data class, it compares and hashes by value and supports copy.
 */
package app.badges3

/**
 * Eight parameters lack defaults and must always be passed, including the nullable id, description
 * and animationUrl.
 */
data class Badge(
    val uuid: String? = null,
    val id: Int?,
    val name: String,
    val nameTranslated: String,
    val key: String,
    val badgeKey: String? = null,
    val imageUrl: String,
    val imageKey: String? = null,
    val description: String?,
    val animationUrl: String?,
    val achieved: Boolean,
    val rank: Int? = null,
    val decoration: String? = null,
    val incentive: BadgeIncentive? = null,
    val isDraraRoBadge: Boolean = false,
    val descriptionHighlights: List<String>? = null,
    val storeUrl: String? = null,
    val title: String? = null,
    val completedDate: String? = null,
    val action: BadgeAction? = null,
    val version: Int? = null,
    val threshold: Int? = null,
    val category: Category? = null,
    val cta: Cta? = null
)
