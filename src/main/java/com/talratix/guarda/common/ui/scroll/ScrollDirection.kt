/*
 * Three scroll directions, Up, Down and None, with no attached values.
 */
package com.talratix.guarda.common.ui.scroll

enum class ScrollDirection {
    Up,
    Down,
    None
}
