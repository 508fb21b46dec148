/*
 * Tags a step's media as a static image or a Rive animation, each given by a URL.
 */
package app.walkthrough2

sealed class Media {
    data class ImageMedia(
        val url: String
    ) : Media()

    data class RiveMedia(
        val url: String
    ) : Media()
}
