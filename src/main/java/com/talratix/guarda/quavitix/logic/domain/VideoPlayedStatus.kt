/*
 * Whether a video was played to the end, played partly, or absent.
 */
package com.talratix.guarda.quavitix.logic.domain

enum class VideoPlayedStatus {
    FULLY_PLAYED,
    NOT_FULLY_PLAYED,
    NO_VIDEO,
}
