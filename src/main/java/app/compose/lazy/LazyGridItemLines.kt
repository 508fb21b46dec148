package app.compose.lazy

import kotlin.math.min
import kotlin.math.sqrt

class LazyGridItemLines(
    val content: GridItemContent
) {
    var lastLineIndex = 0
    var lastLineStartIndex = 0
    var lastLineStartSpan = 0
    var slotsPerLine = 0

    /**
     * There is always at least the bucket starting at item 0.
     */
    val buckets = ArrayList<Bucket>().apply { add(Bucket(0, 0)) }

    var cachedBucketIndex = -1
    val cachedBucket = ArrayList<Int>()

    /**
     * The spans of the last line returned by [getLine]; every item spans one slot.
     */
    var defaultSpans: List<GridItemSpan> = emptyList()

    /**
     * The number of lines grouped into one bucket.
     */
    val bucketSize: Int
        get() = sqrt(totalSize * 1.0 / slotsPerLine).toInt() + 1

    /**
     * Returns the first item index and the spans of the line at [lineIndex].
     */
    fun getLine(lineIndex: Int): Line {
        val firstItemIndex = lineIndex * slotsPerLine
        // A line past the end gets size 0, never a negative size.
        val lineSize = min(slotsPerLine, totalSize - firstItemIndex).coerceAtLeast(0)
        // Reuses the previous list when sizes match, so returned lists can be shared between
        // calls.
        val spans = if (lineSize == defaultSpans.size) {
            defaultSpans
        } else {
            ArrayList<GridItemSpan>(lineSize).also { list ->
                repeat(lineSize) { list.add(GridItemSpan(1)) }
                defaultSpans = list
            }
        }
        return Line(firstItemIndex, spans)
    }

    /**
     * Returns the index of the line which this item is on.
     */
    fun getLineIndex(itemIndex: Int): Int {
        // With no items this returns 0. Otherwise slotsPerLine must be positive, because zero
        // throws ArithmeticException on the division.
        if (totalSize <= 0) return 0
        check(itemIndex < totalSize) { "ItemIndex > total count" }
        return itemIndex / slotsPerLine
    }

    /**
     * The total number of items.
     */
    val totalSize: Int
        get() = content.intervals.size

    /**
     * Returns the span of the item at [itemIndex], asked from the interval holding it.
     */
    fun getSpanOfItem(itemIndex: Int): Int {
        val interval = content.intervals[itemIndex]
        val localIntervalIndex = itemIndex - interval.startIndex
        return interval.value.span.invoke(SpanScope, localIntervalIndex).currentLineSpan
    }

    class Bucket(val firstItemIndex: Int, val firstItemKnownSpan: Int)

    object SpanScope : LazyGridItemSpanScope

    class Line(val lineStart: Int, val items: List<GridItemSpan>)
}
