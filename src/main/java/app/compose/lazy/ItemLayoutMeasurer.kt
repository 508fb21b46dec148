/*
 * Single-method interface that measures one item in an ItemMeasureScope under the given
 * constraints and returns its GridSlots.
 */
package app.compose.lazy

import androidx.compose.ui.unit.Constraints
import app.compose.lazy.layout.ItemMeasureScope
import app.compose.slots.GridSlots

fun interface ItemLayoutMeasurer {

    fun measureItem(scope: ItemMeasureScope, constraints: Constraints): GridSlots

}
