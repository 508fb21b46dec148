/*
 * Wraps a map from Tag to a Double reading for one frame, with no logic of its own.
 */
package pt.pelranor.algorithmsvision.vision

/**
 * The map passed in is kept as is, not copied, so two instances built on the same map share every
 * entry; the default builds a new empty map. A tag with no entry simply has no value, and no
 * defaults are filled in.
 */
class VisionMetadata (
    val backing: MutableMap<Tag, Double> = mutableMapOf()
) {

    /**
     * Keys for the backing map. They cover luminance, over- and underexposure and gradient for
     * frame, mask, near and far regions, the same for an auxiliary frame, exposure settings,
     * toggles and cloud timing and rate figures. Toggles and algorithm choices are stored as
     * Double like every other value.
     */
    enum class Tag {
        FPS,
        LATENCY,
        FRAME_LUMINANCE,
        FRAME_OVEREXPOSURE,
        FRAME_UNDEREXPOSURE,
        FRAME_GRADIENT,
        MASK_LUMINANCE,
        MASK_OVEREXPOSURE,
        MASK_UNDEREXPOSURE,
        MASK_GRADIENT,
        NEAR_LUMINANCE,
        NEAR_OVEREXPOSURE,
        NEAR_UNDEREXPOSURE,
        NEAR_GRADIENT,
        FAR_LUMINANCE,
        FAR_OVEREXPOSURE,
        FAR_UNDEREXPOSURE,
        FAR_GRADIENT,
        EXPOSURE_TIME,
        SENSITIVITY,
        EXPOSURE_VALUE,
        EXPOSURE_ALGORITHM,
        LIGHTING_METRIC,
        HDR_ALGORITHM,
        DUAL_CAMERA,
        AUX_FRAME_FRAME_LUMINANCE,
        AUX_FRAME_MASK_LUMINANCE,
        AUX_FRAME_NEAR_LUMINANCE,
        AUX_FRAME_FAR_LUMINANCE,
        AUX_FRAME_FRAME_UNDEREXPOSURE,
        AUX_FRAME_MASK_UNDEREXPOSURE,
        AUX_FRAME_NEAR_UNDEREXPOSURE,
        AUX_FRAME_FAR_UNDEREXPOSURE,
        AUX_FRAME_FRAME_OVEREXPOSURE,
        AUX_FRAME_MASK_OVEREXPOSURE,
        AUX_FRAME_NEAR_OVEREXPOSURE,
        AUX_FRAME_FAR_OVEREXPOSURE,
        AUX_FRAME_FRAME_GRADIENT,
        AUX_FRAME_MASK_GRADIENT,
        AUX_FRAME_NEAR_GRADIENT,
        AUX_FRAME_FAR_GRADIENT,
        AUX_FRAME_EXPOSURE_TIME,
        AUX_FRAME_SENSITIVITY,
        AUX_FRAME_EXPOSURE_VALUE,
        AUTO_PAUSE_TOGGLE,
        POSE_ENGINE_FACING_CAMERA_TOGGLE,
        POSE_ENGINE_TRACKER_THRESHOLD_TOGGLE,
        All_POSE_FULL_TO_HEAVY_TOGGLE,
        VNET_TOGGLE,
        CLOUD_UTILIZATION,
        CLOUD_RX_RATE,
        CLOUD_TX_RATE,
        CLOUD_FRAME_PREP_TIME,
        CLOUD_VIDEO_ENCODING_TIME,
        CLOUD_UNPROC_REQUEST_RATIO,
        CLOUD_PENDING_REQUEST_COUNT,
        CLOUD_RTT,
        CLOUD_JITTER,
        CLOUD_NET_RTT,
        CLOUD_NET_JITTER,
        CLOUD_SERVER_PROC_TIME,
        CLOUD_SERVER_INFER_TIME
    }

}
