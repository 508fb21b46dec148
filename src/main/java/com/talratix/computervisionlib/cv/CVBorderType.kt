/*
 * Border modes whose value goes unchanged to warpPerspective as its border mode.
 */
package com.talratix.computervisionlib.cv

enum class CVBorderType(val value: Int) {
    BORDER_CONSTANT(0),
    BORDER_REPLICATE(1);
}
