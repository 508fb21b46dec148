/*
 * Holds a wearable model name and a compatibility flag, parcelled as a string followed by an Int
 * of 1 or 0.
 */
package app.wearable.model

import android.os.Parcel
import android.os.Parcelable

data class WearableModel(
  val name: String,
  val compatible: Boolean
) : Parcelable {

  /**
   * The name is read with !!, since writeToParcel always writes it from a non-null property. Any
   * non-zero Int reads back as compatible.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(if (compatible) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WearableModel> {
    override fun createFromParcel(parcel: Parcel): WearableModel {
      return WearableModel(parcel)
    }

    override fun newArray(size: Int): Array<WearableModel?> {
      return arrayOfNulls(size)
    }
  }
}
