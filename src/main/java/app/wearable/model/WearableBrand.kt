/*
 * Holds one wearable brand and its models, and writes them into a Parcel by hand. The order is id,
 * image, brand, the compatible flag as an Int, then the model count and each model. The Parcel
 * constructor reads in exactly that order.
 */
package app.wearable.model

import android.os.Parcel
import android.os.Parcelable

data class WearableBrand(
  val id: String,
  val image: String?,
  val brand: String?,
  val compatible: Boolean,
  val models: MutableList<WearableModel>
) : Parcelable {

  /**
   * The models are rebuilt as a new ArrayList of the read size, so a count of 0 gives an empty
   * mutable list.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readInt().let { size ->
      ArrayList<WearableModel>(size).apply { repeat(size) { add(WearableModel.CREATOR.createFromParcel(parcel)) } }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(image)
    parcel.writeString(brand)
    parcel.writeInt(if (compatible) 1 else 0)
    // The size prefix tells the reader how many WearableModel entries follow.
    parcel.writeInt(models.size)
    models.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WearableBrand> {
    override fun createFromParcel(parcel: Parcel): WearableBrand {
      return WearableBrand(parcel)
    }

    override fun newArray(size: Int): Array<WearableBrand?> {
      return arrayOfNulls(size)
    }
  }
}
