/*
 * Holds `Parameters` for each pair of `BodySide` and `ExecutionDirection` in a mutable two-key
 * map, exposed as a plain Java field through `@JvmField`.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection

class RomParameters {
	@JvmField
	var parameters : TwoKeysHashMap<BodySide, ExecutionDirection, Parameters> = TwoKeysHashMap()
	override fun toString() : String {
		return "RomParameters{" +
				"parameters=" + parameters +
				'}'
	}
}
