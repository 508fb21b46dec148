/*
 * Milestone action with a required token and type, mapped by Gson and parcelled as two strings,
 * token first and then type.
 */
package milestone.care

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MilestoneActionResponse(
  @SerializedName("token") val token: String,
  @SerializedName("type") val type: String
) : Parcelable {
  /**
   * Both reads use !!, so a Parcel holding null in either slot throws NullPointerException. The
   * order matches writeToParcel.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(token)
    parcel.writeString(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MilestoneActionResponse> {
    override fun createFromParcel(parcel: Parcel): MilestoneActionResponse {
      return MilestoneActionResponse(parcel)
    }

    override fun newArray(size: Int): Array<MilestoneActionResponse?> {
      return arrayOfNulls(size)
    }
  }
}
