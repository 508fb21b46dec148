/*
 * Parcelable orb states, each naming the Lottie markers that bound its loop and a playback speed.
 */
package app.chat.orb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PhoenixOrbState(val startEvent : String, val stopEvent : String, val speed : Float) : Parcelable
{
    @Parcelize
    data object Static : PhoenixOrbState("static-phoenix", "", 0.0f)

    @Parcelize
    data object Loading : PhoenixOrbState("start-thinking-loop", "stop-thinking-loop", 1.0f)

}
