/*
 * Marker under TypeMarkerBase; TypeSystemContext.toEligibility takes it as argument.
 */
package typesystem

interface CapturedTypeBase : TypeMarkerBase
