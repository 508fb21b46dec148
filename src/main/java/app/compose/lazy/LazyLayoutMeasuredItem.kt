package app.compose.lazy

import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastCoerceAtLeast
import androidx.compose.ui.util.fastMaxBy
import app.compose.lazy.layout.ItemPlacementAnimation
import app.compose.lazy.layout.ItemPlacementAnimator
import app.compose.lazy.layout.LazyLayoutItem
import kotlinx.coroutines.launch

/**
 * One measured item of a lazy layout. position() must run before place(), which checks this
 * through mainAxisLayoutSize.
 */
class LazyLayoutMeasuredItem(
    /**
     * The item index.
     */
    override val index: Int,
    /**
     * The key of the item.
     */
    override val key: Any,
    /**
     * The cross axis size of the item.
     */
    val crossAxisSize: Int,
    /**
     * The spacing added to the main axis size of the item.
     */
    mainAxisSpacing: Int,
    /**
     * The layout direction used to mirror the cross axis offset of vertical items.
     */
    val layoutDirection: LayoutDirection,
    /**
     * The padding before the content; the minimum main axis offset is its negative.
     */
    val beforePadding: Int,
    /**
     * The padding after the content, added to the maximum main axis offset.
     */
    val afterPadding: Int,
    /**
     * The list of [Placeable]s to position inside this item.
     */
    val placeables: List<Placeable>,
    /**
     * Offset added to the position of every placeable.
     */
    val visualOffset: IntOffset,
    val contentType: Any?,
    /**
     * Placement animator used to animate the placeables of this item.
     */
    val animator: ItemPlacementAnimator<LazyLayoutMeasuredItem>,
    override val constraints: Constraints,
    override val lane: Int,
    override val span: Int
) : GridItemInfo, LazyLayoutItem {

    /**
     * Always true here, so every horizontal branch below is never taken.
     */
    override val isVertical: Boolean = true

    /**
     * The main axis size of the item. For vertical lists it is the height, for the horizontal ones
     * it is the width.
     */
    val mainAxisSize = placeables.fastMaxBy { if (isVertical) it.height else it.width }?.let {
        // Uses the tallest placeable's height; an empty placeables list gives 0.
        if (isVertical) it.height else it.width
    } ?: 0

    /**
     * The main axis size of the item including spacing.
     */
    override val mainAxisSizeWithSpacings = (mainAxisSize + mainAxisSpacing).fastCoerceAtLeast(0)

    /**
     * The size of the item, with the cross axis size as width for vertical items.
     */
    override val size: IntSize = if (isVertical) {
        // Width is the cross axis and height the main axis, e.g. crossAxisSize 120 and a placeable
        // 40 high give 120x40.
        IntSize(crossAxisSize, mainAxisSize)
    } else {
        IntSize(mainAxisSize, crossAxisSize)
    }

    /**
     * The main axis size of the layout; [Int.MIN_VALUE] until [position] is called.
     */
    var mainAxisLayoutSize = Int.MIN_VALUE

    var minMainAxisOffset = 0

    var maxMainAxisOffset = 0

    override var offset = IntOffset.Zero

    override var row = -1

    override var column = -1

    override var nonScrollableItem = false

    /**
     * The number of placeables.
     */
    override val placeablesCount: Int
        get() = placeables.size

    /**
     * Without a row and column, both are stored as -1.
     */
    override fun position(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int) {
        position(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1)
    }

    override fun getParentData(index: Int): Any? = placeables[index].parentData

    override fun markAsNonScrollable() {
        nonScrollableItem = true
    }

    /**
     * Every placeable shares the item's single offset; index is ignored.
     */
    override fun getOffset(index: Int): IntOffset = offset

    fun IntOffset.unpackMainAxis(): Int = if (isVertical) y else x

    fun place(scope: Placeable.PlacementScope, isLookingAhead: Boolean) {
        with(scope) {
            check(mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
            for (index in placeables.indices) {
                val placeable = placeables[index]
                // The placeable's own size is subtracted so it counts as out of view only once it
                // ends before the start, e.g. beforePadding 16 and height 50 give -66.
                val minOffset = minMainAxisOffset - if (isVertical) placeable.height else placeable.width
                val maxOffset = maxMainAxisOffset
                var itemOffset = offset
                val animation = animator.getAnimation(index, key)
                var layer: GraphicsLayer? = null
                if (animation != null) {
                    // The lookahead pass only records the target; the main pass later animates
                    // toward it.
                    if (isLookingAhead) {
                        animation.lookaheadOffset = itemOffset
                    } else {
                        // Falls back to the current offset while no lookahead offset has been
                        // recorded.
                        val targetOffset = if (animation.lookaheadOffset != ItemPlacementAnimation.NotInitialized) {
                            animation.lookaheadOffset
                        } else {
                            itemOffset
                        }
                        val animatedOffset = targetOffset + animation.placementDelta
                        // Stop the animation when the item stays out of the visible bounds
                        if ((itemOffset.unpackMainAxis() <= minOffset && animatedOffset.unpackMainAxis() <= minOffset ||
                                itemOffset.unpackMainAxis() >= maxOffset && animatedOffset.unpackMainAxis() >= maxOffset) &&
                            animation.isPlacementAnimationInProgress
                        ) {
                            // Stopping suspends, so it runs in the animation's scope; this frame
                            // still places at the animated offset.
                            animation.coroutineScope.launch {
                                animation.stopPlacementAnimation()
                            }
                        }
                        itemOffset = animatedOffset
                    }
                    layer = animation.layer
                }
                // visualOffset is added after the animation step, so it shifts both the placement
                // and the recorded finalOffset.
                itemOffset += visualOffset
                if (!isLookingAhead && animation != null) {
                    animation.finalOffset = itemOffset
                }
                // Vertical items use place() because position() has already mirrored the cross
                // axis for right-to-left layouts.
                if (isVertical) {
                    if (layer != null) {
                        placeable.placeWithLayer(itemOffset, layer)
                    } else {
                        placeable.place(itemOffset)
                    }
                } else if (layer != null) {
                    placeable.placeRelativeWithLayer(itemOffset, layer)
                } else {
                    placeable.placeRelative(itemOffset)
                }
            }
        }
    }

    fun position(
        mainAxisOffset: Int,
        crossAxisOffset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        row: Int,
        column: Int
    ) {
        val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
        this.mainAxisLayoutSize = mainAxisLayoutSize
        val crossAxisLayoutSize = if (isVertical) layoutWidth else layoutHeight
        // Mirror the cross axis offset for right-to-left vertical layouts
        val crossAxis = if (isVertical && layoutDirection == LayoutDirection.Rtl) {
            // Example: layout width 300, offset 0, item width 100 gives 200, which puts the item
            // at the right edge.
            crossAxisLayoutSize - crossAxisOffset - crossAxisSize
        } else {
            crossAxisOffset
        }

        offset = if (isVertical) {
            IntOffset(crossAxis, mainAxisOffset)
        } else {
            IntOffset(mainAxisOffset, crossAxis)
        }
        this.row = row
        this.column = column
        // Placeables count as visible between -beforePadding and the layout size plus
        // afterPadding.
        minMainAxisOffset = -beforePadding
        maxMainAxisOffset = mainAxisLayoutSize + afterPadding
    }
}
