/*
 * Holds the answers of a Move questionnaire (an optional challenge and rating, free text and
 * reason toggles) and moves them across a Parcel. writeToParcel and createFromParcel must handle
 * the fields in one fixed order: challenge, rating, otherText, then the toggle list. The flags in
 * the class body are computed once from the constructor values, so a copy with new toggles
 * recomputes them.
 */
package questionnaire2

import android.os.Parcel
import android.os.Parcelable
import app.chip.QuestionnaireChipToggle
import app.support.ParcelListReader
import support.ParcelUtils
import com.talratix.guarda.workout.result.ui.feedback.uimodels.Reason

/**
 * Parcelable data class for Move questionnaire.
 * Tracks the challenge level, quality rating, rating reasons and free text.
 */
data class MoveQuestionnaireData(
    val challenge: Int? = null,
    val rating: Int? = null,
    val otherText: String = "",
    val toggles: List<QuestionnaireChipToggle> = emptyList()
) : Parcelable {

    /**
     * These are stored at construction, not computed by getters. Body properties are left out of
     * equals, hashCode and copy, so instances with the same constructor values compare equal.
     */
    val hasChallenge: Boolean = challenge != null
    val hasRating: Boolean = rating != null

    /** Derived: selected reason IDs from toggles */
    val selectedReasons = toggles.filter { it.selected }.map { it.id }

    /**
     * True when no toggle is selected, which includes an empty toggles list.
     */
    val noReasons: Boolean = selectedReasons.isEmpty()
    val hasOtherReason: Boolean = selectedReasons.contains(Reason.OTHER)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then the value: challenge 7 writes 1
        // then 7, while null writes only 0.
        if (challenge == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(challenge) }
        if (rating == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rating) }
        dest.writeString(otherText)
        // createFromParcel reads an int count here before the toggles, so the writes from this
        // point must give that count and then one parcelable per toggle.
        val toggleIterator = ParcelUtils.iterateForParcel(toggles, dest)
        while (toggleIterator.hasNext()) {
            dest.writeParcelable(toggleIterator.next() as Parcelable, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MoveQuestionnaireData> {
        override fun createFromParcel(parcel: Parcel): MoveQuestionnaireData {
            // The flag is read first, and a 0 flag leaves no value to read, so the next readInt
            // belongs to rating.
            val challenge = if (parcel.readInt() == 0) null else parcel.readInt()
            val rating = if (parcel.readInt() == 0) null else parcel.readInt()
            // The !! throws on a null string, and writeToParcel writes the non-null otherText at
            // this position.
            val otherText = parcel.readString()!!
            val togglesSize = parcel.readInt()
            val toggles = ArrayList<QuestionnaireChipToggle>(togglesSize)
            var togglesIndex = 0
            // The loop ends only when readInto returns an index equal to togglesSize. With a
            // count of 0 no item is read.
            while (togglesIndex != togglesSize) {
                togglesIndex = ParcelListReader.readInto(
                    MoveQuestionnaireData::class.java, parcel, toggles, togglesIndex, 1
                )
            }
            return MoveQuestionnaireData(challenge, rating, otherText, toggles)
        }

        override fun newArray(size: Int): Array<MoveQuestionnaireData?> = arrayOfNulls(size)
    }
}
