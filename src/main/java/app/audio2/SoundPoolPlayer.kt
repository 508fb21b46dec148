/*
 * Loads audio assets into a SoundPool and keeps the name and id maps that the sound jobs use.
 * loadSounds starts one coroutine per media unit, which loads the asset and records the returned
 * sample id under its media id in loadedNames. SoundLoadListener, registered at construction,
 * later copies each successfully loaded sample into soundIds, where the play job looks it up by
 * name. streamIds holds the current stream per name and is guarded by locking on the map itself.
 * getMediaDuration reads a clip's length on the given dispatcher and caches it per asset name.
 */
package app.audio2

import app.logging.error
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.SoundPool
import app.chipper2.EventLogger
import app.media2.MediaUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class SoundPoolPlayer(
    private val assetManager: AssetManager,
    var soundPool: SoundPool?,
    val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    val retriever: MediaMetadataRetriever
) {
    /** The player of the clips outside the sound pool; released with its owner. */
    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    /**
     * Sample id to media id, written by loadSounds and read by the listener to name a finished
     * sample.
     */
    val loadedNames = mutableMapOf<Int, String>()
    val soundIds = mutableMapOf<String, Int>()
    val streamIds = mutableMapOf<String, Int>()
    private val durations = mutableMapOf<String, Long>()

    init {
        soundPool?.setOnLoadCompleteListener(SoundLoadListener(this))
    }

    suspend fun getMediaDuration(mediaRefId: String): Long {
        durations[mediaRefId]?.let { return@getMediaDuration it }
        val duration = withContext(dispatcher) {
            var fd: AssetFileDescriptor? = null
            try {
                fd = assetManager.openFd(mediaRefId)
                retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                // The duration metadata is a millisecond string; if it is missing, the !! throws,
                // and the catch below returns the fallback.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } catch (e: Exception) {
                // Falls back to one second when the duration can't be read
                EventLogger.DEBUG_LOGGER.error("It was not possible to retrieve duration for $mediaRefId.", e)
                1000.toLong()
            } finally {
                fd?.close()
            }
        }
        // The one-second fallback is cached too, so a failed read is not retried for that name.
        durations[mediaRefId] = duration
        return duration
    }

    fun loadSounds(medias: List<MediaUnit>) {
        scope.launch {
                for (media in medias) {
                    launch {
                            try {
                                assetManager.openFd(media.uri).use { fileDescription ->
                                    soundPool?.load(fileDescription, 1)?.let { soundId ->
                                        loadedNames[soundId] = media.id
                                        // A sample id of 0 means the load failed, yet it is still
                                        // recorded in loadedNames.
                                        if (soundId == 0) {
                                            EventLogger.DEBUG_LOGGER.error("Sound - can't load ${media.id} file.")
                                        }
                                    }
                                }
                            } catch (e: IOException) {
                                EventLogger.DEBUG_LOGGER.error("Sound - can't load ${media.id} file", e)
                            }
                    }
                }
        }
    }
}

private class SoundLoadListener(private val soundPoolPlayer: SoundPoolPlayer) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        // Samples that have no recorded name are ignored, and a status of 0 means success.
        soundPoolPlayer.loadedNames[sampleId]?.let { name ->
            if (status != 0) {
                EventLogger.DEBUG_LOGGER.error("Sound - can't load $name file.")
            } else {
                soundPoolPlayer.soundIds[name] = sampleId
            }
        }
    }
}
