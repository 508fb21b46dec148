/*
 * Measures one grid line at a time. It reads the line's first item index and spans from
 * LazyGridItemLines, then builds a fixed-width constraint for each item from the slot starts and
 * sizes in GridSlots. It passes each constraint to LazyItemMeasurer, and subclasses wrap the
 * results through createMeasuredLine.
 */
package app.compose.lazy

import androidx.compose.ui.unit.Constraints
import app.compose.slots.GridSlots

abstract class LazyGridMeasurer(
    val slotSizes: GridSlots,
    val slotCount: Int,
    val spacing: Int,
    val itemMeasurer: LazyItemMeasurer,
    val reflections: LazyGridItemLines
) {

    /**
     * The width runs from the start of the first slot to the end of the last spanned slot, so gaps
     * between slots count toward it. For example, starts [0,110,220], sizes [100,100,100],
     * startSlot 0 and span 2 give 110+100-0 = 210. The height is unbounded.
     */
    fun computeSpanSize(startSlot: Int, span: Int): Constraints {
        val size = if (span == 1) {
            slotSizes.sizes[startSlot]
        } else {
            val end = startSlot + span - 1
            slotSizes.starts[end] + slotSizes.sizes[end] - slotSizes.starts[startSlot]
        }.coerceAtLeast(0)
        check(size >= 0) { "width must be >= 0" }
        return Constraints(minWidth = size, maxWidth = size, minHeight = 0, maxHeight = Constraints.Infinity)
    }

    fun measureLine(lineIndex: Int): MeasuredLine {
        val line = reflections.getLine(lineIndex)
        val lineConfiguration = line.lineStart
        val items = line.items
        val itemCount = items.size
        // The last line gets no spacing after it
        val mainAxisSpacing = if (itemCount != 0 && lineConfiguration + itemCount != reflections.totalSize) {
            spacing
        } else {
            0
        }
        // Running slot position: each item starts where the previous item's span ended.
        var gridItemDepth = 0
        val measuredItems = Array(itemCount) { gridItemIndex ->
            val span = items[gridItemIndex].currentLineSpan
            val constraints = computeSpanSize(gridItemDepth, span)

            val measuredItem = itemMeasurer.measureItem(
                lineConfiguration + gridItemIndex,
                gridItemDepth,
                span,
                mainAxisSpacing,
                constraints
            )

            gridItemDepth += span

            measuredItem
        }
        return createMeasuredLine(lineIndex, measuredItems, items, mainAxisSpacing)
    }

    abstract fun createMeasuredLine(
        index: Int,
        placeables: Array<LazyLayoutMeasuredItem>,
        spans: List<GridItemSpan>,
        mainAxisSpacing: Int
    ): MeasuredLine

}
