package app.cv.sound

import app.media2.MediaUnit

object SoundAssets {
    val bipStart = MediaUnit(
        mediaId = "bipstart",
        uri = "asset:///bip_start_app_a9_en_v1.mp3",
    )

    val correctMovement = MediaUnit(
        mediaId = "correct_movement",
        uri = "asset:///rep_complete.mp3",
    )
}
