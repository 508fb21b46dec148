/*
 * Body landmarks an animation can be pinned to. They are serialized by constant name, and value
 * holds a PascalCase string for each landmark.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
enum class BodyAnchor(val value: String? = null) {
    /**
     * The only constant whose value is null.
     */
    UNKNOWN,
    HEAD_CENTER("HeadCenter"),
    LEFT_SHOULDER("LeftShoulder"),
    RIGHT_SHOULDER("RightShoulder"),
    SHOULDERS_CENTER("ShouldersCenter"),
    LEFT_ELBOW("LeftElbow"),
    RIGHT_ELBOW("RightElbow"),
    LEFT_WRIST("LeftWrist"),
    RIGHT_WRIST("RightWrist"),
    LEFT_HIP("LeftHip"),
    RIGHT_HIP("RightHip"),
    HIPS_CENTER("HipsCenter"),
    LEFT_KNEE("LeftKnee"),
    RIGHT_KNEE("RightKnee"),
    LEFT_FOOT("LeftFoot"),
    RIGHT_FOOT("RightFoot"),
}
