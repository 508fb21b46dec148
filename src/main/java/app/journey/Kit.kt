/*
 * Holds kit media and delivery state; toString puts delivery first.
 */
package app.journey

data class Kit(
    val animationUrl: String?,
    val isDelivered: Boolean?,
) {
    override fun toString(): String = "Kit(isDelivered=$isDelivered, animationUrl=$animationUrl)"
}
