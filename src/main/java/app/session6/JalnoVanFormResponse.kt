/*
 * Carries a form's token and its ordered pages through an Android Parcel. It writes the token,
 * then the page count, then each page with the page type's own writer. Reading follows the same
 * order, so both sides must change together.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalnoVanFormResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("pages")
    val pages: List<JalnoVanPageResponse>
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<JalnoVanFormResponse> {
        override fun createFromParcel(parcel: Parcel) = JalnoVanFormResponse(
            parcel.readString()!!,
            // The list is written as its size followed by each page
            parcel.readInt().let { size ->
                buildList(size) {
                    // Each page reads its own fields in turn, so a count of 0 gives an empty list
                    // and reads nothing more.
                    repeat(size) { add(JalnoVanPageResponse.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<JalnoVanFormResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(token)
            writeInt(pages.size)
            pages.forEach { it.writeToParcel(this, flags) }
        }
}
