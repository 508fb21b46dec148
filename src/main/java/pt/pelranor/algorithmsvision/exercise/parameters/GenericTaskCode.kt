/*
 * Contract for task codes: a name, a numeric code, a feedback id, and task info chosen per body
 * side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide

interface GenericTaskCode<T : GenericTaskInfo?> {
	val name : String
	fun getFeedbackId() : String
	val code : Int
	fun getTaskInfo(bodySide : BodySide) : T
}
