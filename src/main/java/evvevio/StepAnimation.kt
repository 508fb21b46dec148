/*
 * Holds one step animation: its resource id, optional start and end markers, and a repeat count.
 */
package evvevio

data class StepAnimation(
    val animationRes: Int,
    val startMarker: String? = null,
    val endMarker: String? = null,
    val iterations: Int = Int.MAX_VALUE
)
