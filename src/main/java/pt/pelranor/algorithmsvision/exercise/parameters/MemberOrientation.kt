/*
 * Enumeration of four orientation values, one of them `NONE`.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

enum class MemberOrientation {
	FACING_CAMERA, FACING_CAMERA_WITH_KNEES_BENT, SIDEWAYS, NONE;
}
