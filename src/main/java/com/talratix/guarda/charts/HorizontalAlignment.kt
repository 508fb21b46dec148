/*
 * Turns an anchor x coordinate into the left edge at which a placeable goes. LEFT puts it wholly
 * left of the anchor, CENTER centres it on the anchor, and RIGHT starts it at the anchor.
 */
package com.talratix.guarda.charts

import androidx.compose.ui.layout.Placeable

enum class HorizontalAlignment {
    LEFT {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            return position - placeable.width
        }
    },
    CENTER {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            // Integer division rounds odd widths down: anchor 100 and width 31 give 85.
            return position - (placeable.width / 2)
        }
    },
    RIGHT {
        override fun calculatePosition(position: Int, placeable: Placeable): Int {
            return position
        }
    },
    ;

    internal abstract fun calculatePosition(position: Int, placeable: Placeable): Int
}
