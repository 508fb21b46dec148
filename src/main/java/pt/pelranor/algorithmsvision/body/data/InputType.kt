/*
 * Two camera input kinds, hand and pose, as plain constants.
 */
package pt.pelranor.algorithmsvision.body.data

enum class InputType {
    CAMERA_HAND,
    CAMERA_POSE
}
