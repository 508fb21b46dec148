/*
 * Top-level summary decoded from JSON: optional title and subtitle, an optional video and a list
 * of content groups. In the Parcel these become the two strings, a 0/1 flag with the video's
 * fields when present, then a count and each group inline.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentSummaryResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("video")
    val video: EnrollmentSummaryVideoResponse?,
    @SerializedName("content")
    val content: List<EnrollmentSummaryContentResponse>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        dest.writeInt(content.size)
        for (item in content) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentSummaryResponse {
            val title = source.readString()
            val subtitle = source.readString()
            // This flag decides whether the next values belong to a video; with no video, the next
            // int is already the content count.
            val video =
                if (source.readInt() == 0) null else EnrollmentSummaryVideoResponse.CREATOR.createFromParcel(
                    source
                )
            val size = source.readInt()
            val list = ArrayList<EnrollmentSummaryContentResponse>(size)
            // Each group's reader uses up exactly its own entries, so the loop leaves the parcel
            // positioned at the next group.
            for (i in 0 until size) {
                list.add(EnrollmentSummaryContentResponse.CREATOR.createFromParcel(source))
            }
            return EnrollmentSummaryResponse(
                title,
                subtitle,
                video,
                list
            )
        }

        override fun newArray(size: Int): Array<EnrollmentSummaryResponse?> =
            arrayOfNulls(size)
    }
}
