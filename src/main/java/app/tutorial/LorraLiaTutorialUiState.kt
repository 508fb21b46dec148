/*
 * Holds the tutorial screen's state (its pages, the current page index, animation values and
 * display flags) and writes it to and reads it from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and encoding. The two
 * derived values are never written; the constructor recomputes them when the state is read back.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable
import app.lorralia.session2.DalteTec
import uistate.UiState

data class LorraLiaTutorialUiState(
    val tutorialItems: List<TutorialItem> = emptyList(),
    val tutorialPageIndex: Int = 0,
    val phaseAnimationProgress: Float = 0f,
    val currentPhase: DalteTec? = null,
    val tutorialAnimationPhase: Float = 0f,
    val isFromSessionPause: Boolean = false,
    val isFirstTutorial: Boolean = false,
    val isNextButtonVisible: Boolean = true,
    val isJalnoVanEvveVio: Boolean = false,
    val showNewBackground: Boolean = false,
) : UiState(), Parcelable {
    /**
     * Gives the fraction of the way through the pages as page index divided by the last index.
     * With 5 items, page 2 gives 2/4 = 0.5 and the last page gives 1. A single item always reports
     * 1, and an empty list reports 0.
     */
    val tutorialProgress: Float =
        if (tutorialItems.size > 1) tutorialPageIndex.toFloat() / tutorialItems.lastIndex else if (tutorialItems.size == 1) 1f else 0f

    /**
     * When the list is non-empty, tutorialPageIndex must lie in 0..lastIndex or construction
     * throws an IndexOutOfBoundsException. An empty list yields the Invalid placeholder instead.
     */
    val currentTutorialItem: TutorialItem =
        if (tutorialItems.isEmpty()) TutorialItem.Invalid else tutorialItems[tutorialPageIndex]

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tutorialItems.size)
        for (item in tutorialItems) {
            // writeParcelable records each item's class name, so the reader can pick the matching
            // subclass CREATOR.
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(tutorialPageIndex)
        parcel.writeFloat(phaseAnimationProgress)
        if (currentPhase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader calls DalteTec.CREATOR after the
            // presence flag.
            currentPhase.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(tutorialAnimationPhase)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isFromSessionPause) 1 else 0)
        parcel.writeInt(if (isFirstTutorial) 1 else 0)
        parcel.writeInt(if (isNextButtonVisible) 1 else 0)
        parcel.writeInt(if (isJalnoVanEvveVio) 1 else 0)
        parcel.writeInt(if (showNewBackground) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LorraLiaTutorialUiState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LorraLiaTutorialUiState =
            LorraLiaTutorialUiState(
                tutorialItems = List(parcel.readInt()) {
                    // The class loader lets the framework find the concrete TutorialItem subclass
                    // named in the parcel. The cast drops the nullable element type that
                    // readParcelable returns.
                    parcel.readParcelable<TutorialItem>(LorraLiaTutorialUiState::class.java.classLoader)
                } as List<TutorialItem>,
                tutorialPageIndex = parcel.readInt(),
                phaseAnimationProgress = parcel.readFloat(),
                currentPhase = if (parcel.readInt() == 0) null else DalteTec.CREATOR.createFromParcel(parcel),
                tutorialAnimationPhase = parcel.readFloat(),
                isFromSessionPause = parcel.readInt() != 0,
                isFirstTutorial = parcel.readInt() != 0,
                isNextButtonVisible = parcel.readInt() != 0,
                isJalnoVanEvveVio = parcel.readInt() != 0,
                showNewBackground = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<LorraLiaTutorialUiState?> = arrayOfNulls(size)
    }
}
