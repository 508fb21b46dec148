/*
 * Holds one numeric slice with its index bounds, computing sum and average lazily on first read.
 */
package app.data.window

data class Window<out T : Number>(
    val startIndex: Int,
    val endIndex: Int,
    val windowData: List<T>,
) {
    val sum by lazy { windowData.sumOf { it.toDouble() } }
    private val averageValueHolder = lazy { windowData.map { it.toDouble() }.average() }
    val averageValue by averageValueHolder
}
