/*
 * Pairs an image resource ID with a description resource ID for one positioning instruction,
 * compared by value as a data class.
 */
package ui.positioning

data class PositioningInstructionItem(
    val imageRes: Int,
    val descriptionRes: Int,
)
