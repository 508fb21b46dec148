/*
 * Pairs an encoding's maximum bitrate with its maximum frame rate.
 */
package video.config

data class VideoEncoding(val maxBitrate: Int, val maxFps: Int)
