/*
 * Immutable value holding a start point, a stop point, an optional joint-line intersection point
 * and a stroke width, usable wherever a `VisualCueDrawable` is expected. `equals` and `hashCode`
 * both cover all four fields, so instances with equal points and the same width behave as the same
 * key in hash-based collections.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector2D

internal class LinearTrajectoryGuidance(
		val startCoordinates : Vector2D,
		val stopCoordinates : Vector2D,
		val jointLineIntersectionCoordinates : Vector2D?,
		val trajectoryStrokeWidth : Float
) :
		VisualCueDrawable {
	override fun equals(o : Any?) : Boolean {
		if (this === o) return true
		if (o !is LinearTrajectoryGuidance) return false
		if (startCoordinates != o.startCoordinates) return false
		if (stopCoordinates != o.stopCoordinates) return false
		if (jointLineIntersectionCoordinates != o.jointLineIntersectionCoordinates) return false
		// `Float.compare` treats NaN as equal to NaN and tells 0.0f apart from -0.0f. This matches
		// the bit-based `Float` hash used in `hashCode`, which keeps equal objects on equal
		// hashes.
		return java.lang.Float.compare(trajectoryStrokeWidth, o.trajectoryStrokeWidth) == 0
	}
	
	override fun hashCode() : Int {
		var result = startCoordinates.hashCode()
		result = 31 * result + stopCoordinates.hashCode()
		result = 31 * result + (jointLineIntersectionCoordinates?.hashCode() ?: 0)
		result = 31 * result + trajectoryStrokeWidth.hashCode()
		return result
	}
	
	override fun toString() : String {
		return "LinearTrajectoryGuidance{" +
				"startCoordinates=" + startCoordinates +
				", stopCoordinates=" + stopCoordinates +
				", jointLineIntersectionCoordinates=" + jointLineIntersectionCoordinates +
				", trajectoryStrokeWidth=" + trajectoryStrokeWidth +
				'}'
	}
}
