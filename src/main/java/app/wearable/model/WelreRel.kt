/*
 * Holds two brand lists, common and others, and parcels each one as a count followed by its
 * brands. The common list is written before the others list.
 */
package app.wearable.model

import android.os.Parcel
import android.os.Parcelable

data class WelreRel(
  val common: MutableList<WearableBrand>,
  val others: MutableList<WearableBrand>
) : Parcelable {

  /**
   * The reads must follow the write order. Swapping them would put each brand into the wrong list,
   * or misread the data when the counts differ.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt().let { size ->
      ArrayList<WearableBrand>(size).apply { repeat(size) { add(WearableBrand.CREATOR.createFromParcel(parcel)) } }
    },
    parcel.readInt().let { size ->
      ArrayList<WearableBrand>(size).apply { repeat(size) { add(WearableBrand.CREATOR.createFromParcel(parcel)) } }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nested brand writes its own model list, so the parcel holds this count, then the full
    // data of each brand.
    parcel.writeInt(common.size)
    common.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(others.size)
    others.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WelreRel> {
    override fun createFromParcel(parcel: Parcel): WelreRel {
      return WelreRel(parcel)
    }

    override fun newArray(size: Int): Array<WelreRel?> {
      return arrayOfNulls(size)
    }
  }
}
