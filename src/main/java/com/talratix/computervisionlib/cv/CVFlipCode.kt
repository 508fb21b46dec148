/*
 * Flip modes for Core.flip: 0 flips around the x-axis, 1 around the y-axis, and -1 around both.
 */
package com.talratix.computervisionlib.cv

enum class CVFlipCode(val value: Int) {
    VERTICAL(0),
    HORIZONTAL(1),
    BOTH(-1);
}
