/*
 * Maps each metric kind to the processor that computes it: callers pick a constant and call
 * getMetricProcessor, which builds a fresh VisionMetric whose measure takes a VisionInput and an
 * Exercise and returns a nullable Double. The constants shown with code here, such as SENSITIVITY,
 * NEAR_GRADIENT or AUX_FRAME_EXPOSURE_TIME, hand back classes that just read one VisionMetadata
 * tag off the input, so the enum holds no state and its only job is this lookup. Processors from
 * the processors package are imported; names without an import resolve to classes in this same
 * package.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.vision.metrics.processors.BalanceMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.BodyProportionsScoreMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.DetectorConfidenceScore
import pt.pelranor.algorithmsvision.vision.metrics.processors.DistanceMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.HorizontalCenteringMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.InstantHorizontalCenteringMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.InstantVerticalCenteringMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.JitterMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.LandmarkVisibilityMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.ScreenOccupationMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.TrackerConfidenceScore
import pt.pelranor.algorithmsvision.vision.metrics.processors.VerticalCenteringMetric
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

/**
 * Every constant overrides the abstract getMetricProcessor in its own body, so adding a kind means
 * adding a constant with a body; the compiler rejects one without it. Declaration order fixes
 * ordinal and entries order, so anything that stores or iterates those sees a change if constants
 * are moved or inserted.
 */
enum class VisionMetricType {
    BALANCE {
        // A new processor is built on every call, so no two callers share one instance and any
        // state a processor keeps lives only as long as the caller holds it.
        override fun getMetricProcessor(): VisionMetric {
            return BalanceMetric()
        }
    },
    JITTER {
        override fun getMetricProcessor(): VisionMetric {
            return JitterMetric()
        }
    },
    HORIZONTAL_CENTERING {
        override fun getMetricProcessor(): VisionMetric {
            return HorizontalCenteringMetric()
        }
    },
    VERTICAL_CENTERING {
        override fun getMetricProcessor(): VisionMetric {
            return VerticalCenteringMetric()
        }
    },
    SCREEN_OCCUPATION {
        override fun getMetricProcessor(): VisionMetric {
            return ScreenOccupationMetric()
        }
    },
    /**
     * FPS and LATENCY use classes resolved from this package rather than the imported processors
     * set.
     */
    FPS {
        override fun getMetricProcessor(): VisionMetric {
            return FpsMetric()
        }
    },
    LATENCY {
        override fun getMetricProcessor(): VisionMetric {
            return LatencyMetric()
        }
    },
    /**
     * The FRAME, MASK, NEAR and FAR groups each repeat the same four readings, luminance,
     * overexposure, underexposure and gradient, and keep that order within the group.
     */
    FRAME_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return FrameLuminanceMetric()
        }
    },
    FRAME_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return FrameOverexposureMetric()
        }
    },
    FRAME_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return FrameUnderexposureMetric()
        }
    },
    FRAME_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return FrameGradientMetric()
        }
    },
    MASK_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return MaskLuminanceMetric()
        }
    },
    /**
     * MASK_OVEREXPOSURE resolves to MaskOverexposureMetric, which returns the MASK_OVEREXPOSURE
     * tag from the input with no further work, so the constant and tag names match one to one.
     */
    MASK_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return MaskOverexposureMetric()
        }
    },
    MASK_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return MaskUnderexposureMetric()
        }
    },
    MASK_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return MaskGradientMetric()
        }
    },
    /**
     * Example of the lookup chain: NEAR_LUMINANCE.getMetricProcessor() gives a
     * NearLuminanceMetric, and its measure(input, exercise, true) returns
     * input.getMetric(Tag.NEAR_LUMINANCE); the exercise and flag change nothing.
     */
    NEAR_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return NearLuminanceMetric()
        }
    },
    NEAR_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return NearOverexposureMetric()
        }
    },
    NEAR_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return NearUnderexposureMetric()
        }
    },
    NEAR_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return NearGradientMetric()
        }
    },
    FAR_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return FarLuminanceMetric()
        }
    },
    FAR_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return FarOverexposureMetric()
        }
    },
    FAR_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return FarUnderexposureMetric()
        }
    },
    FAR_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return FarGradientMetric()
        }
    },
    /**
     * The processor for SENSITIVITY returns the SENSITIVITY tag from the input; EXPOSURE_TIME and
     * EXPOSURE_VALUE sit beside it and have AUX_FRAME_ counterparts further down.
     */
    SENSITIVITY {
        override fun getMetricProcessor(): VisionMetric {
            return SensitivityMetric()
        }
    },
    EXPOSURE_TIME {
        override fun getMetricProcessor(): VisionMetric {
            return ExposureTimeMetric()
        }
    },
    EXPOSURE_VALUE {
        override fun getMetricProcessor(): VisionMetric {
            return ExposureValueMetric()
        }
    },
    LIGHTING_METRIC {
        override fun getMetricProcessor(): VisionMetric {
            return LightingMetric()
        }
    },
    /**
     * The AUX_FRAME_ constants mirror the groups above in the same order; processor class names
     * differ in pattern, so the constant name cannot be used to derive the class, and each mapping
     * has to be read from its body.
     */
    AUX_FRAME_FRAME_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameLuminanceMetric()
        }
    },
    AUX_FRAME_FRAME_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameOverexposureMetric()
        }
    },
    AUX_FRAME_FRAME_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameUnderexposureMetric()
        }
    },
    AUX_FRAME_FRAME_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameGradientMetric()
        }
    },
    AUX_FRAME_MASK_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxMaskLuminanceMetric()
        }
    },
    AUX_FRAME_MASK_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxMaskOverexposureMetric()
        }
    },
    AUX_FRAME_MASK_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxMaskUnderexposureMetric()
        }
    },
    AUX_FRAME_MASK_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return AuxMaskGradientMetric()
        }
    },
    AUX_FRAME_NEAR_LUMINANCE {
            override fun getMetricProcessor(): VisionMetric {
                return AuxNearLuminanceMetric()
            }
    },
    AUX_FRAME_NEAR_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxNearOverexposureMetric()
        }
    },
    AUX_FRAME_NEAR_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxNearUnderexposureMetric()
        }
    },
    AUX_FRAME_NEAR_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return AuxNearGradientMetric()
        }
    },
    /**
     * AUX_FRAME_FAR_LUMINANCE returns AuxFrameFarLuminanceMetric, which reads the
     * AUX_FRAME_FAR_LUMINANCE tag; the constant, class and tag share one name.
     */
    AUX_FRAME_FAR_LUMINANCE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameFarLuminanceMetric()
        }
    },
    AUX_FRAME_FAR_OVEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFarOverexposureMetric()
        }
    },
    AUX_FRAME_FAR_UNDEREXPOSURE {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFarUnderexposureMetric()
        }
    },
    /**
     * AUX_FRAME_FAR_GRADIENT maps the same way, to a class that returns the AUX_FRAME_FAR_GRADIENT
     * tag value unchanged.
     */
    AUX_FRAME_FAR_GRADIENT {
        override fun getMetricProcessor(): VisionMetric {
            return AuxFrameFarGradientMetric()
        }
    },
    AUX_FRAME_SENSITIVITY {
        override fun getMetricProcessor(): VisionMetric {
            return AuxSensitivityMetric()
        }
    },
    /**
     * Both exposure constants here map to classes that read the matching AUX_FRAME_EXPOSURE_TIME
     * and AUX_FRAME_EXPOSURE_VALUE tags; a null from the input passes straight through as the
     * metric result.
     */
    AUX_FRAME_EXPOSURE_TIME {
        override fun getMetricProcessor(): VisionMetric {
        return AuxFrameExposureTimeMetric()
    }
    },
    AUX_FRAME_EXPOSURE_VALUE {
        override fun getMetricProcessor(): VisionMetric {
        return AuxFrameExposureValueMetric()
    }
    },
    /**
     * DISTANCE and the constants after it up to TRACKER_CONFIDENCE_SCORE use processors imported
     * from the processors package.
     */
    DISTANCE {
        override fun getMetricProcessor(): VisionMetric {
            return DistanceMetric()
        }
    },
    INSTANT_HORIZONTAL_CENTERING {
        override fun getMetricProcessor(): VisionMetric {
            return InstantHorizontalCenteringMetric()
        }
    },
    INSTANT_VERTICAL_CENTERING {
        override fun getMetricProcessor(): VisionMetric {
            return InstantVerticalCenteringMetric()
        }
    },
    LANDMARK_VISIBILITY {
        override fun getMetricProcessor(): VisionMetric {
            return LandmarkVisibilityMetric()
        }
    },
    BODY_PROPORTIONS_SCORE {
        override fun getMetricProcessor(): VisionMetric {
            return BodyProportionsScoreMetric()
        }
    },
    DETECTOR_CONFIDENCE_SCORE {
        override fun getMetricProcessor(): VisionMetric {
            return DetectorConfidenceScore()
        }
    },
    TRACKER_CONFIDENCE_SCORE {
        override fun getMetricProcessor(): VisionMetric {
            return TrackerConfidenceScore()
        }
    },

    /**
     * The CLOUD_ constants use expression bodies; the result is the same as the block form above,
     * a new processor per call.
     */
    CLOUD_UTILIZATION {
        override fun getMetricProcessor(): VisionMetric = CloudUtilizationMetric()
    },
    CLOUD_TX_RATE {
        override fun getMetricProcessor(): VisionMetric = CloudTxRateMetric()
    },
    CLOUD_RX_RATE {
        override fun getMetricProcessor(): VisionMetric = CloudRxRateMetric()
    },
    CLOUD_FRAME_PREP_TIME {
        override fun getMetricProcessor(): VisionMetric = CloudFramePrepTimeMetric()
    },
    CLOUD_VIDEO_ENCODING_TIME {
        override fun getMetricProcessor(): VisionMetric = CloudVideoEncodingTimeMetric()
    },
    CLOUD_UNPROC_REQUEST_RATIO {
        override fun getMetricProcessor(): VisionMetric = CloudUnprocRequestRatioMetric()
    },
    CLOUD_PENDING_REQUEST_COUNT {
        override fun getMetricProcessor(): VisionMetric = CloudPendingRequestCountMetric()
    },
    CLOUD_RTT {
        override fun getMetricProcessor(): VisionMetric = CloudRttMetric()
    },
    CLOUD_JITTER {
        override fun getMetricProcessor(): VisionMetric = CloudJitterMetric()
    },
    CLOUD_NET_RTT {
        override fun getMetricProcessor(): VisionMetric = CloudNetRttMetric()
    },
    CLOUD_NET_JITTER {
        override fun getMetricProcessor(): VisionMetric = CloudNetJitterMetric()
    },
    CLOUD_SERVER_INFER_TIME {
        override fun getMetricProcessor(): VisionMetric = CloudServerInferTimeMetric()
    },
    CLOUD_SERVER_PROC_TIME {
        // The semicolon after the last constant is required because the enum declares a member
        // after its entries.
        override fun getMetricProcessor(): VisionMetric = CloudServerProcTimeMetric()
    };

    /**
     * Each constant must supply this; it is the only member the enum declares, and it is how a
     * metric kind becomes something that can measure.
     */
    abstract fun getMetricProcessor(): VisionMetric
}
