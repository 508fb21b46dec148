/*
 * Shapes for morphology structuring elements; the only entry is a rectangle.
 */
package com.talratix.computervisionlib.cv

enum class CVMorphShape {
    MORPH_RECT,
}
