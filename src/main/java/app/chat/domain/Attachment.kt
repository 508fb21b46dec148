/*
 * Models the kinds of content a chat message can carry as a closed hierarchy, so a `when` over
 * Attachment covers images, link previews, videos, files and academy videos, each exposing a
 * nullable uuid.
 */
package app.chat.domain

import com.talratix.guarda.domain.academy.AcademyContent

sealed class Attachment {
    /**
     * Null when there is no file identifier; LinkThumbnail always returns null.
     */
    abstract val uuid: String?

    data class Image(
        override val uuid: String?,
        val fileName: String,
        val extension: String?,
        val previewUrl: String?,
    ) : Attachment()

    data class LinkThumbnail(
        val imagePreviewUrl: String?,
        val link: String,
    ) : Attachment() {
        // A link preview never refers to an uploaded file.
        override val uuid: String?
            get() = null

        // Returns a new instance with only the preview URL replaced and leaves the receiver
        // unchanged.
        fun withImagePreviewUrl(imagePreviewUrl: String?): LinkThumbnail {
            return copy(imagePreviewUrl = imagePreviewUrl)
        }

        // Written by hand because uuid is not a constructor property, so the generated toString
        // would omit it.
        override fun toString(): String =
            "LinkThumbnail(uuid=null, imagePreviewUrl=$imagePreviewUrl, link=$link)"
    }

    data class Video(
        override val uuid: String?,
        val title: String?,
        val extension: String?,
        val formattedSize: String,
    ) : Attachment() {
        override fun toString(): String =
            "Video(uuid=$uuid, title=$title, description=null, thumbnail=null, extension=$extension, formattedSize=$formattedSize)"
    }

    data class File(
        override val uuid: String?,
        val name: String,
        val extension: String?,
        val formattedSize: String,
    ) : Attachment()

    /**
     * Every property defaults to null, so AcademyVideo() with no arguments is valid.
     */
    data class AcademyVideo(
        override val uuid: String? = null,
        val title: String? = null,
        val description: String? = null,
        val thumbnail: String? = null,
        val seriesId: Int? = null,
        val episodeId: Int? = null,
        val type: AcademyContent? = null,
        val origin: String? = null,
    ) : Attachment()
}
