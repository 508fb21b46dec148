package animation

import t1.n_2

/**
 * Three vector sizes share a single finalDistance value.
 */
data class Sparkles(
    val bigVector: n_2,
    val mediumVector: n_2,
    val smallVector: n_2,
    val finalDistance: Float
)
