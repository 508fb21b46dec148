package app.audio2

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.ParcelFileDescriptor
import android.util.Log
import app.media2.MediaUnit
import java.io.File
import java.io.IOException

/**
 * Plays one MediaPlayer at a time. Each playAudio call releases the previous player before
 * creating the next one, all under this instance's lock.
 */
class AudioPlayer {

    private val playlist = arrayListOf<MediaUnit>()
    private val scope = DL.i_2.a()
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Plays the audio file with the given audioId.
     * @param audioId The unique identifier for the audio file.
     */
    suspend fun playAudio(audioId: String, onFailure: (() -> Unit)?) {
        scope.W()

        synchronized(this) {
            Log.d("AudioPlayer", "playAudio: requested audioId=$audioId")
            // If several playlist entries share the id, the last one is used.
            val audioPath = playlist.findLast { it.mediaId == audioId }?.uri ?: ""

            // Release previous player from synchronized scope
            releasePlayer()

            // Continue in synchronized scope.
            // Only one thread at a time can run this block.
            mediaPlayer = MediaPlayer()

            var fileDescriptor: AssetFileDescriptor? = null
            try {
                fileDescriptor = openAudioFile(audioPath)
                if (fileDescriptor == null) {
                    Log.w("AudioPlayer", "playAudio: audio file not found for id=$audioId")
                    onFailure?.invoke()
                    // The finally block below still runs on this early return.
                    return
                }
                mediaPlayer?.apply {
                    setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
                    setOnPreparedListener(DetectSleepContinuation(this))
                    setOnCompletionListener(AnalyzeWindowContinuation(onFailure))
                    // Call non-blocking prepareAsync, so that this thread doesn't freeze.
                    // This way, its possible to enter synchronized scope if another playAudio()
                    // instance is called.
                    prepareAsync()
                }
            } catch (e: IOException) {
                Log.e("AudioPlayer", "playAudio: IOException playing audioId=$audioId: ${e.message}")
                onFailure?.invoke()
            } catch (e: Exception) {
                Log.e("AudioPlayer", "playAudio: unexpected error playing audioId=$audioId: ${e.message}")
                onFailure?.invoke()
            } finally {
                try {
                    // setDataSource has returned or failed by now, so the descriptor is closed on
                    // every path: success, missing file or exception.
                    fileDescriptor?.close()
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Stops and releases the current media player, if any.
     */
    @Synchronized
    fun releasePlayer() {
        // stop() throws IllegalStateException when the player is in a state that cannot be
        // stopped. release() must still run, so that exception is swallowed.
        mediaPlayer?.apply {
            try {
                stop()
            } catch (_: IllegalStateException) {
                // ignore wrong state exception
            }
            release()
        }
        // Nulling the field makes a second releasePlayer call a no-op.
        mediaPlayer = null
    }

    /**
     * Opens the file at the given path as a read-only descriptor.
     * @param audioPath The audio file path.
     * @return The descriptor of the audio file, or null if it does not exist or cannot be opened.
     */
    private fun openAudioFile(audioPath: String): AssetFileDescriptor? {
        return try {
            Log.d("AudioPlayer", "getAudioFile: resolving audioPath=$audioPath")
            val file = File(audioPath)
            if (!file.exists()) {
                Log.w("AudioPlayer", "getAudioFile: resolved path does not exist: $audioPath")
                return null
            }

            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // The descriptor covers the whole file, from offset 0 for file.length() bytes.
            AssetFileDescriptor(pfd, 0, file.length())
        } catch (e: Exception) {
            Log.e("AudioPlayer", "getAudioFile: failed to open audio for audioPath${audioPath}: ${e.message}")
            null
        }
    }
}
