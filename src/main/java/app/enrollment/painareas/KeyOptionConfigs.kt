/*
 * Wraps a mutable ArrayList of KeyOptionConfig entries as one option set.
 */
package app.enrollment.painareas

data class KeyOptionConfigs(
    val options: ArrayList<KeyOptionConfig>
)
