/*
 * Names the landmark pairs LandmarkSegment can build; CAMERA-prefixed entries yield 2D vectors,
 * the rest full 3D.
 */
package pt.pelranor.algorithmsvision.body.data.bodysegment

enum class Segment {
    CAMERA_SHOULDER_TO_SHOULDER,
    CAMERA_FULL_ARM,
    FULL_ARM,
    CAMERA_HIP_TO_HIP,
    CAMERA_FULL_LEG,
    CAMERA_OPPOSITE_FULL_LEG,
    CAMERA_ANKLE_TO_ANKLE,
    CAMERA_KNEE_TO_KNEE,
    CAMERA_KNEE_TO_WRIST,
    CAMERA_KNEE_TO_SHOULDER,
    SHOULDER_TO_SHOULDER,
    CAMERA_EAR_TO_EAR,
    CAMERA_EYE_TO_EYE,
    CAMERA_ELBOW_TO_HIP,
}
