package app.journey

/**
 * hasJalnoVanSession has three states; null is distinct from false.
 */
data class Program(
    val exercisesAnimationUrl: String?,
    val planAnimationUrl: String?,
    val hasJalnoVanSession: Boolean?,
)
