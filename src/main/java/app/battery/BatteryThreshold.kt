/*
 * Declares one source of a battery threshold, returned as a Long.
 */
package app.battery

interface BatteryThreshold {
    fun getThreshold(): Long
}
