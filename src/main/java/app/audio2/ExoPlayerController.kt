package app.audio2

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.media2.DataSourceFactoryProvider
import app.media2.MediaUnit

class ExoPlayerController(context: Context) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    private val mediaSourceFactory: DefaultMediaSourceFactory

    init {
        player.playWhenReady = false
        mediaSourceFactory = DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(context))
    }

    fun setMediaItem(mediaUnit: MediaUnit, listener: Player.Listener?) {
        // The media id is left empty here, while PlaybackViewModel.setPlaylist passes the unit's
        // mediaId in the same place.
        val item = MediaItem.Builder()
            .setMediaId("")
            .setUri(Uri.parse(mediaUnit.uri))
            .build()
        val mediaSource = mediaSourceFactory.createMediaSource(item)

        // Add the media source after the ones already in the player.
        player.addMediaSource(mediaSource)

        // A null listener adds nothing. A non-null one is added on every call.
        if (listener != null) {
            player.addListener(listener)
        }
        player.prepare()
    }

    fun setLooping(looping: Boolean) {
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.play()
    }
}
