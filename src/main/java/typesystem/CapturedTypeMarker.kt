/*
 * Member-less marker extending TypeMarkerBase, outside the KotlinTypeMarker hierarchy.
 */
package typesystem

interface CapturedTypeMarker : TypeMarkerBase
