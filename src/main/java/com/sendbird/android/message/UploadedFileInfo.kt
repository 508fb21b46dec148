/*
 * Turns a JSON file description into read-only fields, trying alternate key names for name, type
 * and size. It can write itself back to JSON or convert to an UploadableFileUrlInfo for upload.
 * Each Thumbnail is built from the same object and gets the same requireAuth flag. plainUrl keeps
 * the stored address. The public url getter adds an auth query parameter from the context when
 * requireAuth is set.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils

class UploadedFileInfo(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    val plainUrl: String
    val thumbnails: List<Thumbnail>

    val fileName: String
    val fileType: String
    val fileSize: Int

    internal val requireAuth: Boolean

    init {
        // requireAuth is read first because each Thumbnail built below takes it at construction.
        requireAuth = obj.getBooleanOrDefault("require_auth", false)
        plainUrl = obj.getStringOrDefault("url", "")
        val thumbnailsJson = obj.getAsJsonObjectList("thumbnails", emptyList())

        thumbnails = thumbnailsJson.map { Thumbnail(context, it, requireAuth) }
        // Tries "file_name", then "name", then the literal "File". Type falls back from
        // "file_type" to "type" to an empty string, and size from "file_size" to "size" to 0.
        fileName = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"
        fileType = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""
        fileSize = obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0
    }

    /**
     * Only the primary key names are written. An object parsed from "name", "type" or "size" comes
     * back under "file_name", "file_type" and "file_size".
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("require_auth", requireAuth)
        addProperty("url", plainUrl)
        addProperty("file_name", fileName)
        addProperty("file_type", fileType)
        addProperty("file_size", fileSize)
        add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
    }

    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo = UploadableFileUrlInfo(
        url = plainUrl,
        thumbnails = thumbnails.map { it.toJson() }.toJsonArray(),
        requireAuth = requireAuth,
        fileSize = fileSize,
        fileName = fileName,
        fileType = fileType
    )

    /**
     * context is not compared, and hashCode uses the same six fields. Two infos with equal data
     * from different contexts are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val target = other as UploadedFileInfo
        if (requireAuth != target.requireAuth) return false
        if (plainUrl != target.plainUrl) return false
        if (thumbnails != target.thumbnails) return false
        if (fileName != target.fileName) return false
        if (fileType != target.fileType) return false
        if (fileSize != target.fileSize) return false
        return true
    }

    override fun hashCode(): Int = HashUtils.generateHashCode(
        requireAuth,
        plainUrl,
        thumbnails,
        fileName,
        fileType,
        fileSize
    )

    // ---- Public Methods ----//
    val url: String
        get() {
            // The separator depends on whether a query already exists. For example, "a/f.png"
            // becomes "a/f.png?auth=K", and "a/f.png?w=1" becomes "a/f.png?w=1&auth=K", where K is
            // context.eKey.
            return if (requireAuth) {
                "${plainUrl}${if ('?' in plainUrl) '&' else '?'}auth=${context.eKey}"
            } else {
                plainUrl
            }
        }
}
