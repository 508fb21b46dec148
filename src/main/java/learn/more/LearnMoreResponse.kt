/*
 * Holds the learn-more payload mapped by Gson, and also passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle fields in the same order: four strings, then
 * the underage flag as an int, then each list as a count followed by its elements. The list
 * elements use the nested response types' own parcel code.
 */
package learn.more

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

internal data class LearnMoreResponse(
    @SerializedName("title") override val title: String,
    @SerializedName("subtitle") override val subtitle: String,
    @SerializedName("image") override val image: String,
    @SerializedName("treat_title") override val treatTitle: String,
    @SerializedName("underage") override val underage: Boolean,
    @SerializedName("sections") override val sections: List<LearnMoreSectionResponse>,
    @SerializedName("treat_areas") override val treatAreas: List<LearnMoreTreatAreaResponse>
) : ErrorResponse(0), LearnMore, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<LearnMoreResponse> = object : Creator<LearnMoreResponse> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads in exactly the order writeToParcel writes, and the !! on each of the four
                // strings throws if a null was stored.
                LearnMoreResponse(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    List(readInt()) { LearnMoreSectionResponse.CREATOR.createFromParcel(this) },
                    List(readInt()) { LearnMoreTreatAreaResponse.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LearnMoreResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(image)
        writeString(treatTitle)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (underage) 1 else 0)
        // The size goes first so that List(readInt()) knows how many elements to read back; for
        // example, two sections write 2 and then both sections.
        writeInt(sections.size)
        for (s in sections) {
            s.writeToParcel(dest, flags)
        }
        writeInt(treatAreas.size)
        for (t in treatAreas) {
            t.writeToParcel(dest, flags)
        }
    }
}
