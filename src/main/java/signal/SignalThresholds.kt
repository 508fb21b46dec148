/*
 * Exposes a low and a high signal-strength threshold as long values.
 */
package signal

interface SignalThresholds {

    val lowThreshold: Long
    val highThreshold: Long
}
