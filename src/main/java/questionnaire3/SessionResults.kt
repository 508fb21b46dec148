/*
 * Carries the numbers and texts shown after a session and makes them parcelable. Two flags are
 * derived at construction: one tells whether a max strength level exists, the other whether both
 * star counts exist. writeToParcel and createFromParcel must walk the fields in the same order,
 * with each nullable int written as a presence flag followed by its value only when present.
 */
package questionnaire3

import android.os.Parcel
import android.os.Parcelable

data class SessionResults(
    val durationInSeconds: Int = 0,
    val performancePercentage: Int? = null,
    val bestPerformance: Int? = null,
    val isBestResult: Boolean = false,
    val feedbackMessageRes: String = "",
    val patientUserName: String = "",
    val maxStrengthLevel: Int? = null,
    val sessionStarsAchieved: Int? = null,
    val sessionMaxStars: Int? = null
) : Parcelable {

    val hasMaxStrengthLevel: Boolean = maxStrengthLevel != null
    /**
     * Needs both star values; for example achieved 3 with max null gives false.
     */
    val hasSessionStars: Boolean = sessionStarsAchieved != null && sessionMaxStars != null

    /**
     * Each read consumes exactly the ints its writer produced, so one out-of-order field shifts
     * every later value.
     */
    companion object CREATOR : Parcelable.Creator<SessionResults> {
        // Nullable ints are stored as a presence flag followed by the value
        override fun createFromParcel(source: Parcel): SessionResults = SessionResults(
            durationInSeconds = source.readInt(),
            performancePercentage = if (source.readInt() == 0) null else source.readInt(),
            bestPerformance = if (source.readInt() == 0) null else source.readInt(),
            isBestResult = source.readInt() != 0,
            feedbackMessageRes = source.readString()!!,
            patientUserName = source.readString()!!,
            maxStrengthLevel = if (source.readInt() == 0) null else source.readInt(),
            sessionStarsAchieved = if (source.readInt() == 0) null else source.readInt(),
            sessionMaxStars = if (source.readInt() == 0) null else source.readInt()
        )

        override fun newArray(size: Int): Array<SessionResults?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * When a field is added, it must go into this method and createFromParcel at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(durationInSeconds)
            // For example, 85 writes 1 then 85, while null writes a single 0 and no value slot.
            if (performancePercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(performancePercentage)
            }
            if (bestPerformance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bestPerformance)
            }
            writeInt(if (isBestResult) 1 else 0)
            // The reader applies !! to both strings, which holds because these properties are
            // non-null.
            writeString(feedbackMessageRes)
            writeString(patientUserName)
            if (maxStrengthLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxStrengthLevel)
            }
            if (sessionStarsAchieved == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sessionStarsAchieved)
            }
            if (sessionMaxStars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sessionMaxStars)
            }
        }
    }
}
