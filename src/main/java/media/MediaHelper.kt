package media

import android.media.MediaMetadataRetriever

/** Reads what the session needs of its media files. */
class MediaHelper {
    /** The video's length in milliseconds; 0 when the file can't be read. */
    fun getVideoDurationMs(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }
}
