/*
 * Counts a value down by elapsed wall-clock time, scaled by rate, on each tick.
 */
package timer

open class CountdownTimer(val rate: Int) {
    var lastTickMillis: Long = 0
    var remainingSeconds: Double = 0.0
    var lastDeltaSeconds: Double = 0.0

    /**
     * The first tick only records the time. Example: with rate 2, ticks 500 ms apart subtract 1.0.
     */
    open fun tick() {
        val eslaped = System.currentTimeMillis() - lastTickMillis
        if (lastTickMillis != 0L) {
            lastDeltaSeconds = rate * (eslaped / 1000.0)
            remainingSeconds -= lastDeltaSeconds
        }
        lastTickMillis = System.currentTimeMillis()
    }
}
