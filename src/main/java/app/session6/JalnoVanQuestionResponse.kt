/*
 * Holds one question's key, text and options list and copies it through a Parcel in the order key,
 * text, option count, options. It sits between a page and its options in the nested form
 * structure.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalnoVanQuestionResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("copy")
    val text: String,
    @SerializedName("options")
    val options: List<JalnoVanOptionResponse>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<JalnoVanQuestionResponse> {
        override fun createFromParcel(parcel: Parcel) = JalnoVanQuestionResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            // The list is written as its size followed by each option
            parcel.readInt().let { size ->
                buildList(size) {
                    repeat(size) { add(JalnoVanOptionResponse.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<JalnoVanQuestionResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(key)
            writeString(text)
            // For example, two options give the text, then 2, then two option records of three
            // strings each. When reading, that 2 tells the reader how many option records to
            // consume.
            writeInt(options.size)
            options.forEach { it.writeToParcel(this, flags) }
        }
}
