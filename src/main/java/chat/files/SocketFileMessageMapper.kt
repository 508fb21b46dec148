/*
 * Turns socket file payloads into chat Attachment models and renders byte counts as short size
 * strings. toFileMessage picks the attachment subtype from the file type and calls formatFileSize
 * for videos and documents only.
 */
package chat.files

import app.chat.domain.Attachment
import com.talratix.guarda.chat.logic.domain.FileSizeUnit
import com.talratix.guarda.chat.logic.domain.message.SocketFile
import com.talratix.guarda.chat.logic.domain.message.SocketFileType

/**
 * Uses decimal steps of 1000, not 1024. For example, 1,500,000 becomes 1500.0 and then 1.5, giving
 * "1.5 MB", and 2000 becomes "2.0" and then "2 KB".
 */
fun formatFileSize(sizeInBytes: Int): String {
    val units = listOf(
        FileSizeUnit.B,
        FileSizeUnit.KB,
        FileSizeUnit.MB,
        FileSizeUnit.GB,
    )
    var size = sizeInBytes.toDouble()
    var unitIndex = 0

    // The index cap keeps the largest sizes in GB. Int.MAX_VALUE gives about 2.1 GB.
    while (size >= 1000 && unitIndex < units.lastIndex) {
        size /= 1000.0
        unitIndex++
    }

    // Format to 1 decimal place, then remove trailing ".0" but preserve actual decimals
    val sizeStr = String.format("%.1f", size)
        .replace(Regex("0+$"), "")
        .replace(Regex("[.,]$"), "")

    return "$sizeStr ${units[unitIndex].unit}"
}

/**
 * Only the first file is mapped. An empty list or an unhandled file type gives null.
 */
fun List<SocketFile>.toFileMessage(): Attachment? {
    return firstOrNull()?.let { file ->
        val downloadUrl = file.uuid
        val filename = file.filename
        val sizeInBytes = file.sizeInBytes
        val extension = file.extension

        when (file.type) {
            // Images carry a preview URL and no formatted size.
            SocketFileType.IMAGE -> Attachment.Image(
                uuid = downloadUrl,
                fileName = filename,
                extension = extension.orEmpty(),
                previewUrl = file.previewUrl,
            )

            SocketFileType.VIDEO -> Attachment.Video(
                uuid = downloadUrl,
                title = filename,
                formattedSize = formatFileSize(sizeInBytes),
                extension = extension.orEmpty(),
            )

            SocketFileType.DOCUMENT -> Attachment.File(
                uuid = downloadUrl,
                name = filename,
                formattedSize = formatFileSize(sizeInBytes),
                extension = extension.orEmpty(),
            )

            else -> null
        }
    }
}
