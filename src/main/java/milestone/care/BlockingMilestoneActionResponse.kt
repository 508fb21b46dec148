/*
 * Action type and optional token for a blocking milestone, mapped by Gson and parcelled as two
 * strings, type first and then token.
 */
package milestone.care

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlockingMilestoneActionResponse(
  @SerializedName("type") val type: String,
  @SerializedName("token") val token: String?
) : Parcelable {
  /**
   * type is read with !! because the property is non-null, so a null string in that slot throws
   * NullPointerException here.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(token)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BlockingMilestoneActionResponse> {
    override fun createFromParcel(parcel: Parcel): BlockingMilestoneActionResponse {
      return BlockingMilestoneActionResponse(parcel)
    }

    override fun newArray(size: Int): Array<BlockingMilestoneActionResponse?> {
      return arrayOfNulls(size)
    }
  }
}
