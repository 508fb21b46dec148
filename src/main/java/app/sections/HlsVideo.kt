/*
 * Pairs a duration with an HLS stream string; toString labels it Video.
 */
package app.sections

data class HlsVideo(
    val duration: Int,
    val hls: String
) {
    override fun toString(): String = "Video(duration=$duration, hls=$hls)"
}
