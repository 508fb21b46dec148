/*
 * Immutable bundle of start, target, range-target, base and allowed metric values, plus execution
 * side and direction, set once in `init` from the constructor arguments.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide

class Parameters(metricStart : Float, metricTarget : Float, metricRangeTarget : Float, metricBase : Float, metricAllowed : Float?, executionSide : ExecutionSide, executionDirection : ExecutionDirection) {
	val metricTarget : Float
	val metricStart : Float
	val metricRangeTarget : Float
	val metricBase : Float
	val metricAllowed : Float
	val direction : ExecutionDirection
	val executionSide : ExecutionSide
	
	init {
		this.metricTarget = metricTarget
		this.metricStart = metricStart
		this.metricRangeTarget = metricRangeTarget
		this.metricBase = metricBase
		// A null allowed metric becomes `Float.MIN_VALUE`, the smallest positive float (about
		// 1.4e-45), not zero and not a negative number.
		this.metricAllowed = metricAllowed ?: Float.MIN_VALUE
		this.executionSide = executionSide
		this.direction = executionDirection
	}
	
	/**
	 * The printed labels differ from the property names: `metricTarget` prints as `targetMetric`,
	 * `metricRangeTarget` as `maxTargetMetric`, and `metricAllowed` as `maxAllowedMetric`.
	 * Searches through logged output need the printed labels.
	 */
	override fun toString() : String {
		return "Parameters{" +
				"targetMetric=" + metricTarget +
				", startMetric=" + metricStart +
				", maxTargetMetric=" + metricRangeTarget +
				", baseMetric=" + metricBase +
				", maxAllowedMetric=" + metricAllowed +
				", executionDirection=" + direction +
				", executionSide=" + executionSide +
				'}'
	}
	
	companion object
}
