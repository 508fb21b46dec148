package app.loki.streaming

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.preferences2.MemberPreferences
import okhttp3.OkHttpClient

/**
 * Builds the player's media source for a Loki endpoint on the AI host that the environment lookup
 * stored ([MemberPreferences.environmentAiUrl]).
 */
class LokiMediaSourceFactory(
    val client: OkHttpClient,
    private val preferences: MemberPreferences,
) {
    fun createOptimized(dataSourceFactory: DataSource.Factory, path: String): MediaSource =
        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(preferences.environmentAiUrl.trimEnd('/') + "/" + path))
}
