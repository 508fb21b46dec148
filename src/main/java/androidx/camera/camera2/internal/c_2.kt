/*
 * Zoom control based on the camera's zoom ratio range. The range bounds serve as the minimum and
 * maximum zoom. Resetting a request pins the zoom ratio at 1.0 and, on API 34+ cameras that list
 * zoom as a settings override, also requests that override. Capture results and c() are ignored,
 * so the only state is the flag computed once at construction.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import androidx.camera.core.impl.Config
import cameracompat.CharacteristicsWrapper
import cameraconfig.CaptureRequestConfig

class c_2(
    characteristics: CharacteristicsWrapper,
) : A1_2.b_2 {
    @JvmField
    val a: Range<Float> =
        characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)

    /** Whether the camera offers the zoom settings override. */
    @JvmField
    var b: Boolean = false

    init {
        if (Build.VERSION.SDK_INT >= 34) {
            // Stays false below API 34 or when the characteristic is absent; it becomes true only
            // if the override list contains the zoom entry.
            b =
                characteristics
                    .impl
                    .cameraCharacteristics
                    .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
                    ?.any { it == CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM }
                    ?: false
        }
    }

    override fun c() {}

    override fun a(result: TotalCaptureResult) {}

    override fun b(): Float {
        return a.lower
    }

    override fun d(): Float {
        return a.upper
    }

    override fun e(requestBuilder: CaptureRequestConfig.Builder) {
        // 1.0 is the unzoomed ratio; REQUIRED priority keeps other options from replacing it.
        val zoomRatio = 1.0f
        requestBuilder.setRequestOption(
            CaptureRequest.CONTROL_ZOOM_RATIO,
            zoomRatio,
            Config.OptionPriority.REQUIRED
        )
        if (Build.VERSION.SDK_INT >= 34) {
            if (b) {
                requestBuilder.setRequestOption(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                    Config.OptionPriority.REQUIRED
                )
            }
        }
    }
}
