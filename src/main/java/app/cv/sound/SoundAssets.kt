/*
 * Holds the fixed sound assets as MediaUnit entries, each pairing an id with a packaged asset URI.
 */
package app.cv.sound

import app.media2.MediaUnit

object SoundAssets {
    val bipStart = MediaUnit(
        id = "bipstart",
        uri = "asset:///bip_start_app_a9_en_v1.mp3",
    )

    val correctMovement = MediaUnit(
        id = "correct_movement",
        uri = "asset:///rep_complete.mp3",
    )
}
