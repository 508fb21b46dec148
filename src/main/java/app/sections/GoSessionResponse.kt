/*
 * Carries a session as parsed from JSON and moves it between Android components as a parcel.
 * writeToParcel lays the fields out as ints and a string list, and CREATOR reads them back in the
 * same order, so both methods must change together.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class GoSessionResponse(
  @SerializedName("session_id")
  val sessionId: Int,
  @SerializedName("session_number")
  val sessionNumber: Int,
  @SerializedName("duration_in_seconds")
  val durationInSeconds: Int,
  @SerializedName("total_exercises")
  val totalExercises: Int,
  @SerializedName("new_exercises")
  val newExercises: Int?,
  @SerializedName("is_performed")
  val isPerformed: Boolean,
  @SerializedName("materials")
  val materials: List<String>?,
) : OrderedErrorResponse(), Parcelable {
  /**
   * Field order here is the wire format, and createFromParcel depends on it exactly.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(this.sessionId)
    parcel.writeInt(this.sessionNumber)
    parcel.writeInt(this.durationInSeconds)
    parcel.writeInt(this.totalExercises)
    val exercises = this.newExercises
    // A nullable Int takes a presence flag first: null writes 0 alone, while 3 writes 1 then 3.
    if (exercises == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(exercises)
    }

    parcel.writeInt(if (this.isPerformed) 1 else 0)
    parcel.writeStringList(this.materials)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GoSessionResponse> = object : Parcelable.Creator<GoSessionResponse> {
      override fun newArray(size: Int): Array<GoSessionResponse?> {
        return arrayOfNulls(size)
      }

      override fun createFromParcel(parcel: Parcel): GoSessionResponse {
        val sessionId = parcel.readInt()
        val sessionNumber = parcel.readInt()
        val durationInSeconds = parcel.readInt()
        val totalExercises = parcel.readInt()
        // Reads the presence flag; only a non-zero flag is followed by the count itself.
        val newExercises: Int? = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        }

        // Any non-zero int reads as true, matching the 1 or 0 written.
        val isPerformed = parcel.readInt() != 0
        val materials = parcel.createStringArrayList()
        return GoSessionResponse(
          sessionId, sessionNumber, durationInSeconds, totalExercises, newExercises,
          isPerformed, materials
        )
      }
    }
  }
}
