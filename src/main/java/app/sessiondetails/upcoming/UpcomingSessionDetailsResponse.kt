/*
 * Carries the upcoming-session payload in two forms: a Gson-mapped response whose JSON keys come
 * from the @SerializedName annotations, and an Android Parcelable. writeToParcel and the nested
 * creator's createFromParcel must walk the nine fields in the same order. Nullable Int and Boolean
 * fields are prefixed by a 1/0 presence flag, and the exercise list is prefixed by its size. Each
 * exercise uses ExerciseResponse's own parcel code. equals and hashCode are written out by hand
 * over the same nine fields.
 */
package app.sessiondetails.upcoming

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import app.model4.ExerciseResponse

data class UpcomingSessionDetailsResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("goal")
    val goal: String?,
    @SerializedName("duration_in_seconds")
    val durationInSeconds: Int,
    @SerializedName("total_exercises")
    val totalExercises: Int,
    @SerializedName("materials")
    val materials: List<String>,
    @SerializedName("new_exercises")
    val newExercises: Int?,
    @SerializedName("exercises")
    val exercises: List<ExerciseResponse>,
    @SerializedName("is_sword_go_available")
    val isBririRoAvailable: Boolean?,
    @SerializedName("has_provided_reason_sword_go")
    val hasProvidedReasonBririRo: Boolean?,
) : ErrorResponse(0), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingSessionDetailsResponse> = UpcomingSessionDetailsResponseCreator()
    }

    class UpcomingSessionDetailsResponseCreator : Parcelable.Creator<UpcomingSessionDetailsResponse> {

        override fun createFromParcel(parcel: Parcel): UpcomingSessionDetailsResponse {
            // Reads mirror writeToParcel step by step. Named arguments are evaluated in the order
            // written, so reordering them changes which parcel slot each field reads. For a null
            // id the stream holds just 0; for id 5 it holds 1 then 5, and the first readInt picks
            // the branch.
            return UpcomingSessionDetailsResponse(
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                goal = parcel.readString(),
                durationInSeconds = parcel.readInt(),
                totalExercises = parcel.readInt(),
                materials = parcel.createStringArrayList()!!,
                newExercises = if (parcel.readInt() != 0) parcel.readInt() else null,
                exercises = parcel.readInt().let { count ->
                    buildList(count) {
                        // The count read just before sizes the list. Each element consumes exactly
                        // what ExerciseResponse wrote, so the two booleans that follow start at
                        // the right position.
                        repeat(count) { add(ExerciseResponse.CREATOR.createFromParcel(parcel)) }
                    }
                },
                isBririRoAvailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                hasProvidedReasonBririRo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }

        /**
         * Parcelable contract: returns an array of the requested length filled with nulls.
         */
        override fun newArray(i: Int): Array<UpcomingSessionDetailsResponse?> {
            return arrayOfNulls<UpcomingSessionDetailsResponse?>(i)
        }
    }

    /**
     * 0 means no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The value is copied to a local so the smart cast to non-null Int holds for the write.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.goal)
        parcel.writeInt(this.durationInSeconds)
        parcel.writeInt(this.totalExercises)
        // materials is non-null, so a real size is written and createStringArrayList on the read
        // side never yields null, which keeps its !! from throwing.
        parcel.writeStringList(this.materials)
        val newExercises = this.newExercises
        if (newExercises != null) {
            parcel.writeInt(1)
            parcel.writeInt(newExercises)
        } else {
            parcel.writeInt(0)
        }
        val exercises = this.exercises
        // The size goes first so the reader knows how many ExerciseResponse records to build; an
        // empty list writes just 0.
        parcel.writeInt(exercises.size)
        val it = exercises.iterator()
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, i)
        }
        val isBririRoAvailable = this.isBririRoAvailable
        if (isBririRoAvailable != null) {
            parcel.writeInt(1)
            // A present boolean takes two ints: flag 1, then 1 for true or 0 for false. So false
            // is written as 1,0, and null as a single 0.
            parcel.writeInt(if (isBririRoAvailable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val hasProvidedReasonBririRo = this.hasProvidedReasonBririRo
        if (hasProvidedReasonBririRo != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasProvidedReasonBririRo) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Compares field by field; the two list fields compare element-wise through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingSessionDetailsResponse) return false

        if (id != other.id) return false
        if (goal != other.goal) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (totalExercises != other.totalExercises) return false
        if (materials != other.materials) return false
        if (newExercises != other.newExercises) return false
        if (exercises != other.exercises) return false
        if (isBririRoAvailable != other.isBririRoAvailable) return false
        if (hasProvidedReasonBririRo != other.hasProvidedReasonBririRo) return false

        return true
    }

    /**
     * Standard 31-multiplier fold: each step is result*31 plus the next field's hash, with null
     * contributing 0, so objects that are equal by equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (goal?.hashCode() ?: 0)
        result = 31 * result + durationInSeconds
        result = 31 * result + totalExercises
        result = 31 * result + materials.hashCode()
        result = 31 * result + (newExercises?.hashCode() ?: 0)
        result = 31 * result + exercises.hashCode()
        result = 31 * result + (isBririRoAvailable?.hashCode() ?: 0)
        result = 31 * result + (hasProvidedReasonBririRo?.hashCode() ?: 0)
        return result
    }
}
