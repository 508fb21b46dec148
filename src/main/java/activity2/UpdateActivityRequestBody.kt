/*
 * Wraps a list of ActivityData as the JSON "data" body for an upload and lets the list pass
 * through a Parcel. The parcel holds the item count, followed by each item's own fields in list
 * order.
 */
package activity2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateActivityRequestBody(
  @SerializedName(value = "data")
  val data: List<ActivityData>
) : Parcelable {
  /**
   * Reads the count first, then rebuilds that many items in order. A count of 0 gives an empty
   * list.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt().let { size ->
        ArrayList<ActivityData>(size).apply {
          repeat(size) { add(ActivityData.createFromParcel(parcel)) }
        }
      }
  ) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateActivityRequestBody) return false

    val that = other as UpdateActivityRequestBody
    if (data != that.data) return false

    return true
  }

  override fun hashCode(): Int {
    return data.hashCode()
  }

  override fun toString(): String {
    return "UpdateActivityRequestBody(data=$data)"
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The size has to come first, because the parcel constructor uses it to know how many items to
    // read back.
    parcel.writeInt(data.size)
    for (item in data) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UpdateActivityRequestBody> {
    override fun createFromParcel(parcel: Parcel): UpdateActivityRequestBody {
      return UpdateActivityRequestBody(parcel)
    }

    override fun newArray(size: Int): Array<UpdateActivityRequestBody?> {
      return arrayOfNulls(size)
    }
  }
}
