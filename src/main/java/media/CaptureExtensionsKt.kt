/*
 * Maps each camera capture type to a file extension, dot included.
 */
package media

import com.talratix.guarda.domain.CameraCaptureType

internal fun CameraCaptureType.getFileExtension(): String {
    return when (this) {
        CameraCaptureType.CAPTURE_PHOTO -> ".jpeg"
        CameraCaptureType.CAPTURE_VIDEO -> ".mp4"
    }
}
