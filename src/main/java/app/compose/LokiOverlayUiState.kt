/*
 * Holds the overlay's immutable state, whose defaults describe a hidden, idle overlay, and makes
 * it Parcelable by hand. writeToParcel and createFromParcel must use the same field order: two
 * booleans as ints, the orb state, the message, then a presence flag followed by animationRes only
 * when it is set.
 */
package app.compose

import android.os.Parcel
import android.os.Parcelable
import app.loki.LokiOrbState

data class LokiOverlayUiState(
    val isLokiOverlayVisible: Boolean = false,
    val isLokiInteractionFinished: Boolean = false,
    val orbSpeechState: LokiOrbState = LokiOrbState.Idle,
    val textMessage: String? = null,
    val animationRes: Int? = null,
) : Parcelable {
    fun messageDelay(skipAnimation: Boolean): Long {
        // For example, "Hi" without skipping gives 2000 ms, while a null or empty message gives 0.
        return if (skipAnimation || textMessage.isNullOrEmpty()) 0L else 2000L
    }

    class LokiOverlayUiStateCreator : Parcelable.Creator<LokiOverlayUiState> {
        override fun createFromParcel(source: Parcel): LokiOverlayUiState {
            return LokiOverlayUiState(
                isLokiOverlayVisible = source.readInt() != 0,
                isLokiInteractionFinished = source.readInt() != 0,
                orbSpeechState = source.readParcelable<LokiOrbState>(LokiOverlayUiState::class.java.classLoader)!!,
                textMessage = source.readString(),
                animationRes = if (source.readInt() == 0) null else source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LokiOverlayUiState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LokiOverlayUiState> = LokiOverlayUiStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeInt(if (isLokiOverlayVisible) 1 else 0)
        destination.writeInt(if (isLokiInteractionFinished) 1 else 0)
        destination.writeParcelable(orbSpeechState, flags)
        destination.writeString(textMessage)
        if (animationRes == null) {
            destination.writeInt(0)
        } else {
            destination.writeInt(1)
            destination.writeInt(animationRes)
        }
    }
}
