/*
 * Turns an anchor y coordinate into the top edge for a placeable. TOP puts it wholly above the
 * anchor, CENTER centres it on the anchor, and BOTTOM starts it at the anchor.
 */
package com.talratix.guarda.charts

import androidx.compose.ui.layout.Placeable

enum class VerticalAlignment {
    TOP {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            // With anchor 50 and height 20 the top is 30, so the bottom edge lands on the anchor.
            return position - placeable.height
        }
    },
    CENTER {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            return position - (placeable.height / 2)
        }
    },
    BOTTOM {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            return position
        }
    },
    ;

    internal abstract fun calculatePosition(position: Int, placeable: Placeable): Int
}
