/*
 * Holds the optional activity subtype that Gson fills from "activity_subtype" and moves it through
 * an Android Parcel as one nullable string.
 */
package loki.ai.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Actions(
  @SerializedName("activity_subtype")
  val activitySubtype: String? = null
) : Parcelable {
  /**
   * Reads the single string that writeToParcel writes, so the two must change together.
   */
  constructor(parcel: Parcel) : this(parcel.readString())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(activitySubtype)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Actions> {
    override fun createFromParcel(parcel: Parcel): Actions {
      return Actions(parcel)
    }

    override fun newArray(size: Int): Array<Actions?> {
      return arrayOfNulls(size)
    }
  }
}
