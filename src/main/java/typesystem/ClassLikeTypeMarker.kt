/*
 * Refines SimpleTypeMarker; getCaptureStatus, isSimpleCaptured and isClassType accept only it.
 */
package typesystem

interface ClassLikeTypeMarker : SimpleTypeMarker
