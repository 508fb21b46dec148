package app.audio2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.SilenceMediaSource
import app.media2.DataSourceFactoryProvider
import app.media2.MediaUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

class PlaybackViewModel(context: Context) : Player.Listener {
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()
    private val mediaSourceFactory: DefaultMediaSourceFactory
    private val mediaItems = arrayListOf<MediaUnit>()
    /**
     * The starting volume is read from the player, not assumed to be 1f.
     */
    private val state: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState(
        isPlaying = false,
        volume = player.volume,
    ))
    val scope: StateFlow<PlayerState> = state.asStateFlow()
    /**
     * Starts false, so resume before any pausePlayback does nothing.
     */
    var wasPlaying = false

    init {
        player.apply {
            playWhenReady = false
            /* Pause at the end of each media item */
            pauseAtEndOfMediaItems = true
            /* Receive player events through the overrides below */
            addListener(this@PlaybackViewModel)
        }
        mediaSourceFactory = DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(context))
    }

    fun play(mediaId: String) {
        Log.w("debugTest", ">>>> play: $mediaId")
        // The first matching id wins. An unknown id leaves the state and the player untouched.
        val indexFound = mediaItems.indexOfFirst { it.id == mediaId }
        if (indexFound >= 0) {
            // Retries until compareAndSet accepts the swap from the value just read, so a concurrent update
            // made from another value is not overwritten.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(mediaUnit = mediaItems[indexFound])))
            if (indexFound >= 0) {
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(mediaUnit = mediaItems[indexFound])))
            }
            player.seekTo(indexFound, 0)
            // A player left idle by an error is prepared again only when a play is asked for.
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.play()
        }
    }

    fun setPlaylist(items: List<MediaUnit>, playWhenReady: Boolean) {
        mediaItems.clear()
        mediaItems.addAll(items)
        // Exactly one source is built per item, so an index into mediaItems also indexes the list
        // given to z0. play() relies on this when it passes indexFound to the player.
        val mediaSourceItems = mediaItems.map { item ->
            if (item.silence != null) {
                // Only whether silence is non-null matters here. Every silence item gets the same
                // fixed 500_000L length.
                SilenceMediaSource(500_000L)
            } else {
                val mediaItem = MediaItem.Builder()
                    .setMediaId(item.id)
                    .setUri(Uri.parse(item.uri))
                    .build()
                mediaSourceFactory.createMediaSource(mediaItem)
            }
        }

        player.apply {
            this.playWhenReady = playWhenReady
            setMediaSources(mediaSourceItems, true)
            prepare()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A null item, or one whose id matches no entry, sets mediaUnit to null.
        val matchedMediaItem = mediaItems.firstOrNull { it.id == mediaItem?.mediaId }
        do {
            val current = state.value
        } while (!state.compareAndSet(current, current.copy(mediaUnit = matchedMediaItem)))
    }

    override fun onVolumeChanged(volume: Float) {
        do {
            val current = state.value
        } while (!state.compareAndSet(current, current.copy(volume = volume)))
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        do {
            val current = state.value
        } while (!state.compareAndSet(current, current.copy(isPlaying = isPlaying)))
    }

    override fun onPlayerError(error: PlaybackException) {
        // The player stays idle after an error; the next play() prepares it again, so a failing
        // item is not retried without end and no item is started that was not asked for.
        Log.w("PlaybackViewModel", "onPlayerError: ${error.errorCodeName}")
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    fun pausePlayback() {
        // This is captured before pause(), so resume() restarts only what was playing. resume()
        // never clears it.
        wasPlaying = state.value.isPlaying
        player.pause()
    }

    /**
     * The player's position in ms, read every 10 ms while collected, on the collector's (main)
     * thread, where the player is used.
     */
    val playbackPosition: Flow<Long> = flow {
        while (true) {
            emit(player.currentPosition)
            delay(10L)
        }
    }

    fun resume() {
        if (wasPlaying) {
            player.play()
        }
    }
}
