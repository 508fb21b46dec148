/*
 * Models one paginated page of topic items from the topics endpoint and lets it travel in a
 * Parcel. The six paging integers go first, then the item count, then each item written by
 * TopicItemResponse's own parceling.
 */
package dashboard.academy.topics

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class TopicsResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("from") val from: Int,
    @SerializedName("data") val data: List<TopicItemResponse>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopicsResponse> {
        override fun createFromParcel(parcel: Parcel) = TopicsResponse(
            total = parcel.readInt(),
            perPage = parcel.readInt(),
            offset = parcel.readInt(),
            lastPage = parcel.readInt(),
            currentPage = parcel.readInt(),
            from = parcel.readInt(),
            data = mutableListOf<TopicItemResponse>().apply {
                // The count read here sets how many item blocks are consumed. For example, a count
                // of 3 reads three TopicItemResponse records and leaves the parcel just past the
                // last one.
                repeat(parcel.readInt()) {
                    add(TopicItemResponse.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<TopicsResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(perPage)
        dest.writeInt(offset)
        dest.writeInt(lastPage)
        dest.writeInt(currentPage)
        dest.writeInt(from)
        // The size must come before the items, because createFromParcel needs it to know how many
        // to read. An empty list writes only 0.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
    }
}
