/*
 * Wraps the popular suggestions list on top of ErrorResponse and makes it parcelable. Writing
 * emits a presence flag, then the count, then each item through the item's own writeToParcel. The
 * Parcel constructor reads that same sequence back through the item CREATOR, so the two must
 * change together.
 */
package academy.search

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

class SearchSuggestionsResponse(
    @SerializedName("popular") val popular: List<SearchSuggestionsDetailsResponse>?,
) : ErrorResponse(), Parcelable {

  // A leading 0 marks a null list; otherwise a 1 is followed by the size and the items.
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) {
        null
      } else {
        // The count read here both sizes the list and sets how many items are read. For example, a
        // written size of 3 consumes three id and text pairs.
        val size = parcel.readInt()
        ArrayList<SearchSuggestionsDetailsResponse>(size).apply {
          repeat(size) { add(SearchSuggestionsDetailsResponse.CREATOR.createFromParcel(parcel)) }
        }
      }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val list = popular
    if (list == null) {
      parcel.writeInt(0)
      return
    }
    parcel.writeInt(1)
    parcel.writeInt(list.size)
    for (item in list) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SearchSuggestionsResponse

    // Only popular is compared, so fields inherited from ErrorResponse affect neither equality nor
    // the hash code.
    if (popular != other.popular) return false

    return true
  }

  override fun hashCode(): Int {
    return popular?.hashCode() ?: 0
  }

  override fun toString(): String = "SearchSuggestionsResponse(popular=$popular)"

  companion object CREATOR : Parcelable.Creator<SearchSuggestionsResponse> {
    override fun createFromParcel(parcel: Parcel): SearchSuggestionsResponse {
      return SearchSuggestionsResponse(parcel)
    }

    override fun newArray(size: Int): Array<SearchSuggestionsResponse?> {
      return arrayOfNulls(size)
    }
  }
}
