/*
 * Wraps the list of sleep sessions sent as the upload body under the JSON key data. The whole list
 * can also travel through a Parcel, nesting each session and its stages.
 */
package sleep

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateSleepRequestBody(
  @SerializedName("data") private val data: List<SleepSession>
) : Parcelable {
  // Sessions are stored as a count followed by each session.
  constructor(parcel: Parcel) : this(
      parcel.readInt().let { size ->
        ArrayList<SleepSession>(size).apply { repeat(size) { add(SleepSession.CREATOR.createFromParcel(parcel)) } }
      })

  /**
   * An empty list writes only 0, which the Parcel constructor reads back as an empty list.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(data.size)
    for (session in data) {
      session.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UpdateSleepRequestBody> {
    override fun createFromParcel(parcel: Parcel): UpdateSleepRequestBody {
      return UpdateSleepRequestBody(parcel)
    }

    override fun newArray(size: Int): Array<UpdateSleepRequestBody?> {
      return arrayOfNulls(size)
    }
  }
}
