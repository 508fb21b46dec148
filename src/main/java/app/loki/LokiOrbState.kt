/*
 * Lists the orb's states, each naming a start and end Lottie marker and a playback speed, and
 * makes them Parcelable so they can be saved or passed in a Bundle.
 */
package app.loki

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * LokiOrbStateCoroutine uses startAnimation and endAnimation as the min and max of a marker clip
 * spec.
 */
sealed class LokiOrbState(
    val startAnimation: String,
    val endAnimation: String,
    val speed: Float,
) : Parcelable {
    /**
     * Static never reaches the marker clip, because the state coroutine only freezes the current
     * frame for it.
     */
    @Parcelize
    data object Static : LokiOrbState(
        startAnimation = "",
        endAnimation = "",
        speed = 0f,
    )

    @Parcelize
    data object Listening : LokiOrbState(
        startAnimation = "member-talk-loop-start",
        endAnimation = "member-talk-loop-start-end",
        speed = 1f,
    )

    @Parcelize
    data object Talking : LokiOrbState(
        startAnimation = "phoenix-talk-loop",
        endAnimation = "phoenix-talk-loop-end",
        speed = 1f,
    )

    /**
     * Plays the same loop as Talking at half speed.
     */
    @Parcelize
    data object Idle : LokiOrbState(
        startAnimation = "phoenix-talk-loop",
        endAnimation = "phoenix-talk-loop-end",
        speed = 0.5f,
    )

    @Parcelize
    data object Loading : LokiOrbState(
        startAnimation = "phoenix-loading-loop-start",
        endAnimation = "phoenix-loading-loop-end",
        speed = 1f,
    )
}
