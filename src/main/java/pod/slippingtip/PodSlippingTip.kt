/*
 * Pairs an icon with a description, both held as Int values, for one pod slipping tip.
 */
package pod.slippingtip

data class PodSlippingTip(
    val icon: Int,
    val description: Int
)
