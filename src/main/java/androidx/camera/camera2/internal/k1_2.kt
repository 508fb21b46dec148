/*
 * Stream use case helpers: an option key that stores a stream use case id in a config, plus tables
 * of the capture types each id allows. a(config, ...) builds a new config only when the stored
 * value would change. b checks either a single capture type or a stream-sharing combination
 * against the tables. c tests a config's target capture. Both tables stay empty below API 33, and
 * b always returns false there.
 */
package androidx.camera.camera2.internal

import android.os.Build
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.impl.n_2
import androidx.camera.core.impl.r_2
import androidx.camera.core.impl.x_2
import cameraconfig.CaptureRequestConfig

object k1_2 {
    /**
     * Long-valued option under the key camera2.streamSpec.streamUseCase, read and written by
     * a(config, streamUseCase).
     */
    @JvmField
    val a =
        Config.a_2.a(
            java.lang.Long.TYPE,
            "camera2.streamSpec.streamUseCase"
        )

    /** Capture types allowed for each stream use case. */
    @JvmField
    val b: Map<Long, Set<CaptureType>> =
        buildMap {
            // Below API 33 nothing is added, so every lookup misses. Ids 1 and 4 get identical
            // preview, metering and analysis sets, id 2 gets image capture and id 3 gets video
            // capture.
            if (Build.VERSION.SDK_INT >= 33) {
                val captureTypePreviewVideoStill =
                    setOf(
                        CaptureType.PREVIEW,
                        CaptureType.METERING_REPEATING,
                        CaptureType.IMAGE_ANALYSIS
                    )
                val captureTypePreviewVideoStill2 =
                    setOf(
                        CaptureType.PREVIEW,
                        CaptureType.METERING_REPEATING,
                        CaptureType.IMAGE_ANALYSIS
                    )
                val captureTypeStillCapture =
                    setOf(CaptureType.IMAGE_CAPTURE)
                val captureTypeVideoCapture =
                    setOf(CaptureType.VIDEO_CAPTURE)
                put(
                    4L,
                    captureTypePreviewVideoStill
                )
                put(
                    1L,
                    captureTypePreviewVideoStill2
                )
                put(
                    2L,
                    captureTypeStillCapture
                )
                put(
                    3L,
                    captureTypeVideoCapture
                )
            }
        }

    /** Capture types that stream sharing must combine exactly for each stream use case. */
    @JvmField
    val c: Map<Long, Set<CaptureType>> =
        buildMap {
            // Only ids 4 and 3 are listed, so a stream-sharing check with any other id fails in b.
            if (Build.VERSION.SDK_INT >= 33) {
                val videoCaptureTypes =
                    setOf(CaptureType.PREVIEW, CaptureType.VIDEO_CAPTURE)
                val genericCaptureTypes =
                    setOf(
                        CaptureType.PREVIEW,
                        CaptureType.IMAGE_CAPTURE,
                        CaptureType.VIDEO_CAPTURE
                    )
                put(
                    4L,
                    genericCaptureTypes
                )
                put(
                    3L,
                    videoCaptureTypes
                )
            }
        }

    /**
     * Returns a config carrying [streamUseCase], or `null` when [config] already holds that value.
     */
    @JvmStatic
    fun a(config: Config, streamUseCase: Long?): CaptureRequestConfig? {
        // Returns null only when the option is present and equal. An absent option or a different
        // value, including a null streamUseCase against a stored one, builds a new config from
        // r_2.W(config).
        if (config.b(k1_2.a)) {
            val streamUseCaseId = config.a(k1_2.a)
            if (streamUseCaseId == streamUseCase) {
                return null
            }
        }
        val bundle = r_2.W(config)
        bundle.Y(k1_2.a, streamUseCase)
        return CaptureRequestConfig(bundle)
    }

    @JvmStatic
    fun b(configType: CaptureType, streamUseCase: Long, captureTypes: List<CaptureType>): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            if (configType == CaptureType.STREAM_SHARING) {
                if (!c.containsKey(streamUseCase)) {
                    return false
                }
                val captureTypesSupportedByStreamSharing = c[streamUseCase]!!
                // Requires equal size and every given type to be in the table set. For example,
                // with id 3, [PREVIEW, VIDEO_CAPTURE] passes, while [PREVIEW] fails on size and
                // [PREVIEW, IMAGE_CAPTURE] fails on membership.
                if (captureTypes.size != captureTypesSupportedByStreamSharing.size ||
                    !captureTypes.all { captureType -> captureTypesSupportedByStreamSharing.contains(captureType) }
                ) {
                    return false
                }
            } else {
                if (!b.containsKey(streamUseCase)) {
                    return false
                }
                // Other capture types need only membership: IMAGE_CAPTURE passes for id 2 but
                // fails for id 3.
                if (!b[streamUseCase]!!.contains(configType)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun c(config: Config, captureType: CaptureType): Boolean {
        // The target type is read only when option x_2.G is false or absent and n_2.O is set. The
        // result is true only when w1_2.a maps the pair to 5; otherwise it is false.
        if (!config.f(x_2.G, false) &&
            config.b(n_2.O)
        ) {
            val targetType = config.a(n_2.O) as Int
            return w1_2.a(captureType, targetType) == 5
        }
        return false
    }
}
