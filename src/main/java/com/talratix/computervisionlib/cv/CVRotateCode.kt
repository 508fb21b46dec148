/*
 * Rotation steps, each carrying OpenCV's matching Core rotate code.
 */
package com.talratix.computervisionlib.cv

import org.opencv.core.Core

enum class CVRotateCode(val value: Int) {
    ROTATE_90_CLOCKWISE(Core.ROTATE_90_CLOCKWISE),
    ROTATE_180(Core.ROTATE_180),
    ROTATE_90_COUNTERCLOCKWISE(Core.ROTATE_90_COUNTERCLOCKWISE);

    companion object {
        /**
         * Throws NoSuchElementException when value matches no entry.
         */
        fun fromValue(value: Int) = CVRotateCode.entries.first { it.value == value }
    }
}
