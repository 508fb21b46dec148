/*
 * Shared singleton whose value() forwards to ActivitiesDays.value(), exposed to Java as a static
 * field.
 */
package app.bridge

public class ActivitiesDaysValueProvider {
    public fun value(): Int = ActivitiesDays.value()

    public companion object {
        @JvmField
        public val instance: ActivitiesDaysValueProvider = ActivitiesDaysValueProvider()
    }
}
