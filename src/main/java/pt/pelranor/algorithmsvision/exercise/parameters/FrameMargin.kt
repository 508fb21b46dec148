/*
 * Holds four immutable margins (left, top, right and bottom). They can be built from one shared
 * value, from an end/start pair, or from four explicit values. `offset` returns a new margin
 * instead of changing this one, and `ZERO` is one shared margin with every side at 0.0.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

class FrameMargin {
	
	constructor(margin : Double) {
		this.left = margin
		this.top = margin
		this.right = margin
		this.bottom = margin
	}
	
	// The first value goes to right and bottom, the second to left and top
	constructor(endMargin : Double, startMargin : Double) {
		this.left = startMargin
		this.top = startMargin
		this.right = endMargin
		this.bottom = endMargin
	}
	
	constructor(left : Double, top : Double, right : Double, bottom : Double) {
		this.left = left
		this.top = top
		this.right = right
		this.bottom = bottom
	}
	
	/**
	 * Adds the same amount to all four sides. For example, a margin of 2.0 offset by 1.5 gives 3.5
	 * on each side, and a negative offset shrinks every side.
	 */
	fun offset(offset : Double) : FrameMargin {
		return FrameMargin(this.left + offset, this.top + offset, this.right + offset, this.bottom + offset)
	}
	
	override fun toString() : String {
		val result = StringBuilder()
		result.append(this.left)
		result.append(" ")
		result.append(this.top)
		result.append(" ")
		result.append(this.right)
		result.append(" ")
		result.append(this.bottom)
		return result.toString()
	}
	
	val left : Double
	val top : Double
	val right : Double
	val bottom : Double
	
	companion object {
		val ZERO : FrameMargin = FrameMargin(0.0)
	}
}
