/*
 * Carries the state of one exercise (code, name, order, start time, UI, skip reason, results and
 * stars) for Gson mapping and Parcel transport. writeToParcel emits the fields in constructor
 * order, and CurrentExerciseCreator reads them back in that same order with no tags, so adding or
 * reordering a field means changing both methods together. Each nullable Int travels as a presence
 * int followed by its value, while Strings rely on Parcel's own null handling.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel
import com.google.gson.annotations.SerializedName

data class CurrentExercise(
    @SerializedName("exercise_code") private val exerciseCode: String? = null,
    @SerializedName("exercise_name") private val exerciseName: String? = null,
    @SerializedName("exercise_order") val exerciseOrder: Int? = null,
    @SerializedName("exercise_start_date_time") private val exerciseStartDateTime: String? = null,
    @SerializedName("exercise_ui") private val exerciseUi: String? = null,
    @SerializedName("skip_reason") private val skipReason: String? = null,
    @SerializedName("current_result") private val currentResult: Int? = null,
    @SerializedName("best_result") private val bestResult: Int? = null,
    @SerializedName("max_stars") private val maxStars: Int? = null,
    @SerializedName("stars_achieved") private val starsAchieved: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString records null by itself, so Strings need no presence marker of their own.
        dest.writeString(exerciseCode)
        dest.writeString(exerciseName)
        // A null Int is written as a single 0, and on reading that 0 means the value read is
        // skipped and the field stays null.
        if (exerciseOrder == null) {
            dest.writeInt(0)
        } else {
            // createFromParcel reads one marker int and, when it is non-zero, one more int. The
            // helper called with marker 1 must therefore leave exactly that pair; for example, an
            // order of 7 reads back as a marker followed by 7.
            writeIntegerParcel(dest, 1, exerciseOrder)
        }
        dest.writeString(exerciseStartDateTime)
        dest.writeString(exerciseUi)
        dest.writeString(skipReason)
        if (currentResult == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, currentResult)
        }
        if (bestResult == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, bestResult)
        }
        if (maxStars == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, maxStars)
        }
        if (starsAchieved == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, starsAchieved)
        }
    }

    class CurrentExerciseCreator : Parcelable.Creator<CurrentExercise> {

        override fun createFromParcel(source: Parcel): CurrentExercise {
            // Arguments are read by position in the exact write order, so one mismatched read
            // shifts every read after it.
            return CurrentExercise(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
                if (source.readInt() == 0) null else Integer.valueOf(source.readInt()),
            )
        }

        override fun newArray(size: Int): Array<CurrentExercise?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentExercise> = CurrentExerciseCreator()
    }
}
