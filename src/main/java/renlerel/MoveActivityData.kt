/*
 * Holds a goal count and a done count as plain integers.
 */
package renlerel

data class MoveActivityData(val goal: Int, val done: Int)
