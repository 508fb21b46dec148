/*
 * Holds one data class that pairs a type and audio tags with a frame side.
 */
package com.talratix.sessionmanager.content

internal object FramingContent {
    data class FramingContentData(
        val type: Int,
        val audioTag: Array<String>,
        val frameSide: Int,
    ) {
        /**
         * Leaves out frameSide and sets it to -1.
         */
        constructor(
            type: Int = 0x1,
            audioTag: Array<String>,
        ) : this(type = type, audioTag = audioTag, frameSide = -1)
    }
}
