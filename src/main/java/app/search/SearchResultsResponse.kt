/*
 * A page of search results mapped by Gson, with paging counters, made Parcelable by hand so a
 * whole page can travel in one Parcel. The item list is flattened as a count followed by each
 * item's own parcel form. The constructor must read the fields back in the exact order
 * writeToParcel writes them.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class SearchResultsResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("from") val from: Int,
    @SerializedName("data") val data: List<SearchItemResponse>
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchResultsResponse> {
            override fun createFromParcel(parcel: Parcel) = SearchResultsResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SearchResultsResponse?>(size)
        }
    }

    /**
     * The constructor reads six ints in writeToParcel's order. The next int sizes a List whose
     * builder reads one item per slot through SearchItemResponse.CREATOR; for example, a count of
     * 2 reads two items back to back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { SearchItemResponse.CREATOR.createFromParcel(parcel) },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(total)
        writeInt(perPage)
        writeInt(offset)
        writeInt(lastPage)
        writeInt(currentPage)
        writeInt(from)
        // The size must come before the items so the constructor knows how many items to read.
        writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0
}
