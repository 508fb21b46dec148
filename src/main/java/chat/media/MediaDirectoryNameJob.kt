/*
 * Builds a media folder name as prefix_timestamp from a localized prefix and the stored
 * first-photo timestamp. When no timestamp is stored, it takes one from fallbackNameProvider and
 * saves it first, so later calls return the same name.
 */
package chat.media

import com.talratix.guarda.R

class MediaDirectoryNameJob(
    private val manager: ChatMediaManager,
) {
    suspend operator fun invoke(): String {
        val directoryPrefix =
            manager.resources.getString(R.string.media_folder_name)
        val timestamp = manager.dataSource.firstPhotoTakenOrUploadedTimestamp.get()

        return if (timestamp.isNotEmpty()) {
            "${directoryPrefix}_$timestamp"
        } else {
            val fallbackTimestamp = manager.fallbackNameProvider.invoke()
            manager.dataSource.firstPhotoTakenOrUploadedTimestamp.set(fallbackTimestamp)
            "${directoryPrefix}_$fallbackTimestamp"
        }
    }
}
