/*
 * Builds a string key from the metric type and the values that type uses.
 */
package app.gamestate.calc

import com.talratix.guarda.member.app.unified.lib.session.metrics.BasePressureMultiplierMetricType

public class PressureMultiplierMetric(
  public val firstValue: Int? = null,
  public val secondValue: Int? = null,
  public val thirdValue: Int? = null,
  public val multiplierMetricType: BasePressureMultiplierMetricType,
) : MetricMarker {
  /**
   * The type name is lowercased and joined with "_". For example, RELATIVE_TIME_AT_MULTIPLIER with
   * firstValue 3 gives "relative_time_at_multiplier_3". A null value is written as "null".
   */
  public fun toKey(): String =
    when (multiplierMetricType) {
      BasePressureMultiplierMetricType.RELATIVE_TIME_AT_MULTIPLIER ->
        listOf(
          multiplierMetricType.name.lowercase(),
          firstValue.toString(),
        ).joinToString("_") { it }
      BasePressureMultiplierMetricType.COUNT_TRANSITION_MULTIPLIER ->
        listOf(
          multiplierMetricType.name.lowercase(),
          secondValue.toString(),
          thirdValue.toString(),
        ).joinToString("_") { it }
    }
}
