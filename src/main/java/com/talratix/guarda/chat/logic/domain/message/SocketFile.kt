/*
 * Serializable description of a file attached to a chat message, mapping Kotlin property names to
 * snake_case JSON keys such as original_filename and size.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SocketFile(
    @SerialName("uuid")
    public val uuid: String?,
    @SerialName("original_filename")
    public val filename: String,
    @SerialName("extension")
    public val extension: String? = null,
    @SerialName("size")
    public val sizeInBytes: Int,
    @SerialName("preview_url")
    public val previewUrl: String? = null,
    @SerialName("file_type")
    public val type: SocketFileType? = null,
) {
    /**
     * Builds a file that has no uuid yet, for example before it is uploaded; previewUrl is left at
     * its null default.
     */
    public constructor(filename: String, extension: String?, sizeInBytes: Int, type: SocketFileType?): this(
        uuid = null,
        filename = filename,
        extension = extension,
        sizeInBytes = sizeInBytes,
        type = type
    )
}
