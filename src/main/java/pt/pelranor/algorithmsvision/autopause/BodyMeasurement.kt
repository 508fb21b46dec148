/*
 * Keys of each frame's measurement map; missing ones read as zero.
 */
package pt.pelranor.algorithmsvision.autopause

enum class BodyMeasurement {
    EYE_DISTANCE, SHOULDER_SPAN, HIP_SPAN, LEG_LENGTH, TRUNK_ROTATION, TRUNK_ELEVATION, CHEST_LENGTH,
}
