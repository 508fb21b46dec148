/*
 * Shared singleton whose value() forwards to DetectSleepContinuation.value(), exposed to Java as a
 * static field.
 */
package app.bridge

public class DetectSleepValueProvider {
    public fun value(): Int = DetectSleepContinuation.value()

    public companion object {
        @JvmField
        public val instance: DetectSleepValueProvider = DetectSleepValueProvider()
    }
}
