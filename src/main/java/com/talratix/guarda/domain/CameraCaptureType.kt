/*
 * Names the two capture modes a camera flow can request: photo or video.
 */
package com.talratix.guarda.domain

enum class CameraCaptureType {
    CAPTURE_PHOTO,
    CAPTURE_VIDEO
}
