package favourite.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the request body for adding a session to favourites.
 *
 * @property sessionKey The key of the session.
 */
data class AddFavouriteRequestBody(@SerializedName("session_key") private val sessionKey: String) :
  Parcelable {
  /**
   * Zero because no file descriptors are written.
   */
  override fun describeContents() = 0

  /** Returns a string representation of the AddFavoriteRequestBody object. */
  override fun toString(): String = "AddFavoriteRequestBody(sessionKey=$sessionKey)"

  /**
   * @param parcel: A parcel to write to.
   * @param flags: Additional flags about how the object should be written.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The only field written, and createFromParcel reads it back as the only string.
    parcel.writeString(sessionKey)
  }

  /** Creator for AddFavoriteRequestBody. */
  companion object CREATOR : Parcelable.Creator<AddFavouriteRequestBody> {
    /**
     * @param parcel: A parcel to read from.
     * @return A new instance of AddFavoriteRequestBody.
     */
    override fun createFromParcel(parcel: Parcel): AddFavouriteRequestBody {
      // The !! throws if the parcel holds a null string. The writer never writes null, since
      // sessionKey is non-null.
      return AddFavouriteRequestBody(parcel.readString()!!)
    }

    /** @param size: The size of the array. */
    override fun newArray(size: Int): Array<AddFavouriteRequestBody?> {
      return arrayOfNulls(size)
    }
  }
}
