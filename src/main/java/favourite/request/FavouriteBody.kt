package favourite.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class representing a favourite item.
 *
 * @property key The unique key of the favourite item.
 * @property name The name of the favourite item.
 * @property type The type of the favourite item.
 * @property focus The focus of the favourite item.
 * @property duration The duration of the favourite item.
 */
data class FavouriteBody(
  @SerializedName("key") val key: String,
  @SerializedName("name") val name: String,
  @SerializedName("type") val type: String,
  @SerializedName("focus") val focus: String,
  @SerializedName("duration") val duration: Int,
) : Parcelable {

  /** Returns 0 since there are no file descriptors. */
  override fun describeContents() = 0

  /** Returns a string representation of the FavoriteBody object. */
  override fun toString(): String =
    "FavoriteBody(key=$key, name=$name, type=$type, focus=$focus, duration=$duration)"

  /**
   * @param parcel: A parcel to write to.
   * @param flags: Additional flags about how the object should be written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order is key, name, type, focus, then duration. createFromParcel must read in the
    // same order, or fields are swapped.
    parcel.writeString(key)
    parcel.writeString(name)
    parcel.writeString(type)
    parcel.writeString(focus)
    parcel.writeInt(duration)
  }

  /** Creator for FavoriteBody. */
  companion object CREATOR : Parcelable.Creator<FavouriteBody> {
    /**
     * Creates a FavoriteBody instance from a parcel.
     *
     * @param parcel: A parcel to read from.
     * @return A new instance of FavoriteBody.
     */
    override fun createFromParcel(parcel: Parcel): FavouriteBody {
      // Each !! throws on a null string. The writer never writes one, because all fields are
      // non-null.
      val key = parcel.readString()!!
      val name = parcel.readString()!!
      val type = parcel.readString()!!
      val focus = parcel.readString()!!
      val duration = parcel.readInt()
      // Named arguments decouple constructor order from parcel order.
      return FavouriteBody(duration = duration, key = key, name = name, type = type, focus = focus)
    }

    /** @param size: The size of the array. */
    override fun newArray(size: Int): Array<FavouriteBody?> {
      // The slots start null for the caller to fill.
      return arrayOfNulls(size)
    }
  }
}
