/*
 * Video orientations keyed by string; fromValue needs an exact, case-sensitive match and returns
 * VERTICAL for null or unknown input.
 */
package com.talratix.guarda.common.domain

enum class VideoOrientation(val orientation: String) {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    companion object {
        infix fun fromValue(value: String?): VideoOrientation {
            return VideoOrientation.entries.firstOrNull {
                it.orientation == value
            } ?: VERTICAL
        }
    }
}
