package download

import android.media.MediaMetadataRetriever

/**
 * Reads the playing time of an audio or video file from its URL, in milliseconds. Like
 * SoundPoolPlayer's asset durations, a file whose duration can't be read counts as one second.
 */
class MediaDurationReader {

    fun getDurationFromUrl(url: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(url, HashMap())
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            1000L
        } finally {
            retriever.release()
        }
    }
}
