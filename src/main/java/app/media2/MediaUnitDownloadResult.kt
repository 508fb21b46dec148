/*
 * Pairs a MediaUnit with whether its download succeeded.
 */
package app.media2

data class MediaUnitDownloadResult(val mediaUnit: MediaUnit, val success: Boolean)
