/*
 * Holds one pickup step as its position number and description text.
 */
package app.pickup2

data class PickupSteps(
    val stepNumber: Int,
    val stepDescription: String,
)
