/*
 * Resolves a fixed list of audio asset ids to file paths through the view model's asset manager.
 * Ids that resolve to a non-empty path are added to the shared soundMediaList. That list is then
 * copied into the uploader's playlist, and playlistLoaded is completed last.
 */
package sessionsetup

import com.talratix.guarda.common.asset.AssetType
import app.media2.MediaUnit

class AudioMediaLoader(private val viewModel: SessionSetupViewModel) {
    suspend fun loadAudioMedia() {
        // The playlist keeps the order of this list, minus any id that has no audio asset.
        val soundIds = listOf(
            "full_body_phone_placement",
            "upper_body_phone_placement",
            "anim_20",
            "gen_860",
            "gen_476",
            "gen_785",
            "gen_784",
            "gen_824",
            "gen_825",
            "cons_383",
            "gen_1053",
            "gen_878",
            "gen_1060",
            "gen_862",
            "gen_1183",
            "cons_139",
            "cons_951",
            "cons_6",
            "gen_821",
            "gen_834",
            "gen_833",
            "cons_12",
            "cons_1010",
            "gen_1058",
            "gen_1057",
            "gen_1068",
            "gen_883",
            "gen_1185",
            "gen_1063",
            "gen_1054",
            "gen_1059",
            "gen_863",
            "gen_864",
            "cons_793",
            "cons_1099",
            "cons_1100",
            "cons_1097",
            "cons_1098",
            "gen_1161",
            "gen_1162",
        )

        val soundMediaList = viewModel.soundMediaList

        soundIds.forEach { id ->
            val path = viewModel.exerciseAssetsManager.findAsset(id, AssetType.AUDIO.value)
            // A null or empty path skips the id without any report, so if only 3 ids resolve, the
            // playlist gets 3 entries.
            if (path?.isNotEmpty() == true) {
                soundMediaList.add(MediaUnit(id, path))
            }
        }

        val dataUploader = viewModel.dataUploader
        // Clearing first makes the playlist mirror soundMediaList instead of adding to what an
        // earlier load left there.
        dataUploader.playlist.clear()
        dataUploader.playlist.addAll(soundMediaList)
        // This runs after the copy, so code waiting on playlistLoaded sees the filled playlist.
        dataUploader.playlistLoaded.complete(Unit)
    }
}
