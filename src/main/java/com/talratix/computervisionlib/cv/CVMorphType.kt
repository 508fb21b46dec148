/*
 * Morphology operations that morphologyEx maps to Imgproc.MORPH_OPEN or MORPH_CLOSE.
 */
package com.talratix.computervisionlib.cv

enum class CVMorphType {
    MORPH_OPEN,
    MORPH_CLOSE,
}
