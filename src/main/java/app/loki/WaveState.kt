/*
 * Gives each wave state the Lottie marker names LokiWave loops between, and is Parcelable so
 * states can be parcelled.
 */
package app.loki

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class WaveState(
    val startMarker: String,
    val endMarker: String
) : Parcelable {

    @Parcelize
    data object Idle : WaveState(
        startMarker = "wave-idle-start-loop",
        endMarker = "wave-reactive-start-loop"
    )

    @Parcelize
    data object Reactive : WaveState(
        startMarker = "wave-reactive-start-loop",
        endMarker = "wave-reactive-end-loop"
    )
}
