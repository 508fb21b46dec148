/*
 * Describes one milestone in a journey, with display text, an optional blocking action and flags
 * for its place in the sequence. Data class equality and copy cover all fifteen primary
 * properties, including parentId and isColored.
 */
package app.care.model

data class Milestone(
    val id: Int,
    val parentId: Int,
    val completedDate: String?,
    val type: String,
    val key: String?,
    val decoration: String?,
    val imageUrl: String?,
    val name: String?,
    val action: BlockingMilestoneAction?,
    val title: String?,
    val description: String?,
    val descriptionHighlights: String?,
    val isInitial: Boolean,
    val isFinal: Boolean,
    val isColored: Boolean,
) {
    /**
     * Builds a milestone with no parent, storing parentId as -1 and isColored as false. For
     * example, Milestone(5, null, "step", null, null, null, null) leaves action, title and
     * descriptions null and both isInitial and isFinal false.
     */
    constructor(
        id: Int,
        completedDate: String?,
        type: String,
        key: String?,
        decoration: String?,
        imageUrl: String?,
        name: String?,
        action: BlockingMilestoneAction? = null,
        title: String? = null,
        description: String? = null,
        descriptionHighlights: String? = null,
        isInitial: Boolean = false,
        isFinal: Boolean = false,
    ) : this(
        id,
        -1,
        completedDate,
        type,
        key,
        decoration,
        imageUrl,
        name,
        action,
        title,
        description,
        descriptionHighlights,
        isInitial,
        isFinal,
        false,
    )
}
