/*
 * Two shared lists, each holding the integers 0 through 5.
 */
package app.workout.feedback

class IndexRanges {

    companion object {
        @JvmField
        val first: List<Int> = (0..5).toList()

        @JvmField
        val second: List<Int> = (0..5).toList()
    }
}
