/*
 * Holds one consent link parsed by Gson and written into an Android Parcel by hand, using the
 * order key, value, text, placeholder. Reads and writes must keep that order.
 */
package app.consent.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Link(
  @SerializedName("key") val key: String,
  @SerializedName("value") val value: String,
  @SerializedName("text") val text: String?,
  @SerializedName("placeholder") val placeholder: String?,
): Parcelable {

  /**
   * Key and value are read with !!, which holds because writeToParcel writes them from non-null
   * properties. Text and placeholder may come back null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
    parcel.writeString(text)
    parcel.writeString(placeholder)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Link> {
    override fun createFromParcel(parcel: Parcel): Link {
      return Link(parcel)
    }

    override fun newArray(size: Int): Array<Link?> {
      return arrayOfNulls(size)
    }
  }
}
