package telrevio

import k9.b_2

/**
 * Nested inside DeviceCompatibilityRules as its devices field.
 */
data class Devices(
    @b_2("black_list")
    val blackList: List<String>,
    @b_2("white_list")
    val whiteList: List<String>
)
