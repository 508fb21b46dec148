/*
 * Immutable countdown snapshot. Each format method pads its part to at least two digits, so 5
 * gives "05" and 120 stays "120".
 */
package countdown

data class CountdownState(
    val hours: Long = 0,
    val minutes: Long = 0,
    val seconds: Long = 0,
    val isEnabled: Boolean = true,
    val progress: Float = 0f
) {

    fun formatHours() = String.format("%02d", hours)
    fun formatMinutes() = String.format("%02d", minutes)
    fun formatSeconds() = String.format("%02d", seconds)

}
