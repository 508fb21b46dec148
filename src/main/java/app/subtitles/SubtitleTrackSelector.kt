/*
 * Picks the player's subtitle track by matching a text against track group ids, or turns subtitles
 * off.
 */
package app.subtitles

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer

object SubtitleTrackSelector {
    fun selectSubtitleTrack(player: ExoPlayer, currentSubtitles: String) {
        player.trackSelectionParameters = if (currentSubtitles.isNotBlank()) {
            // Matching is by substring on the id, over the tracks current at call time: for the
            // text "en", a text group with id "sub-en" would match.
            val trackToSelect = player.currentTracks.groups.firstOrNull { group ->
                group.mediaTrackGroup.type == C.TRACK_TYPE_TEXT && group.mediaTrackGroup.id.contains(currentSubtitles)
            }

            if (trackToSelect != null) {
                player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(TrackSelectionOverride(trackToSelect.mediaTrackGroup, listOf(0)))
                    .build()
            } else {
                // A text that matches no group also turns subtitles off.
                player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .build()
            }

        } else {
            player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
        }
    }
}
