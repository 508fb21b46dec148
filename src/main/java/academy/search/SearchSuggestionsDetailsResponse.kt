/*
 * Holds one suggestion's id and text, read by Gson from the JSON keys id and text, and lets it
 * travel through an Android Parcel. writeToParcel and the Parcel constructor must stay in step,
 * since both handle id first and then text. Android rebuilds instances through the CREATOR
 * companion. Equality, hash code and string form depend only on these two fields.
 */
package academy.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SearchSuggestionsDetailsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
) : Parcelable {

    /**
     * Both reads use !!, so a parcel with a null string in either position throws instead of
     * building an instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchSuggestionsDetailsResponse

        if (id != other.id) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String = "SearchSuggestionsDetailsResponse(id=$id, text=$text)"

    companion object CREATOR : Parcelable.Creator<SearchSuggestionsDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsDetailsResponse {
            return SearchSuggestionsDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchSuggestionsDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
