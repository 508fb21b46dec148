/*
 * Interface with no members, implemented by PressureMultiplierMetric.
 */
package app.gamestate.calc

public interface MetricMarker
