/*
 * Each entry gates a check in AutoPauseProcessor via isDetectionEnabled.
 */
package pt.pelranor.algorithmsvision.autopause

enum class AutoPauseDetection {
    OUT_OF_SCREEN,
    FACING_AWAY_FROM_CAMERA,
    MOVING,
    INTERACTING,
    NON_COMPLIANT_SKELETON_DIMENSIONS
}
