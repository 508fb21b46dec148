package ai.chat.audio

import U3.A_2
import U3.C_2
import app.audio2.ExoPlayerController
import work.unfinished.S_2
import com.talratix.guarda.ai.chat.logic.sound.PhoenixAudioPlayerState
import app.util.constant.k0_2
import app.util.constant.w0_2
import app.util.constant.x0_2

class PhoenixAudioPlayer(private val player: ExoPlayerController) {

    private var isPrepared = false

    private val mutableState: w0_2<PhoenixAudioPlayerState> =
        x0_2.a(PhoenixAudioPlayerState.IDLE)

    val state: k0_2<PhoenixAudioPlayerState> = S_2.d(mutableState)

    private val listener = object : C_2.c_2 {
        // Codes other than 2, 3 and 4 leave the last published state unchanged.
        override fun H(playbackState: Int) {
            // Maps the player's playback state codes onto the exposed state
            when (playbackState) {
                2 -> mutableState.value =
                    PhoenixAudioPlayerState.LOADING

                3 -> mutableState.value =
                    PhoenixAudioPlayerState.READY

                // The player is released before ENDED is published, so observers reacting to ENDED
                // see a released player.
                4 -> {
                    player.exoPlayer.release()
                    mutableState.value =
                        PhoenixAudioPlayerState.ENDED
                }

                else -> Unit
            }
        }

        // Errors only publish ERROR and leave the player unreleased.
        override fun x(error: A_2) {
            mutableState.value =
                PhoenixAudioPlayerState.ERROR
        }
    }
}
