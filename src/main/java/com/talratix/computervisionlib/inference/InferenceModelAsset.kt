/*
 * Names each bundled model by a file name stem and a numeric id.
 */
package com.talratix.computervisionlib.inference

/**
 * Ids run from 0 to 8 in declaration order, so each id currently equals its ordinal.
 */
enum class InferenceModelAsset private constructor(val fileName: String, val id: Int) {
    BLAZEPOSE_DETECTOR("pose_detection", 0),
    BLAZEPOSE_FULL("pose_landmark_full", 1),
    BLAZEPOSE_HEAVY("pose_landmark_heavy", 2),
    MOVENET_THUNDER("movenet_thunder", 3),
    MEDIAPIPE_PALM_DETECTOR_LITE("palm_detection_lite", 4),
    MEDIAPIPE_PALM_DETECTOR_FULL("palm_detection_full", 5),
    MEDIAPIPE_HANDS_LITE("hand_landmark_lite", 6),
    MEDIAPIPE_HANDS_FULL("hand_landmark_full", 7),
    VNET("vnet", 8);
}
