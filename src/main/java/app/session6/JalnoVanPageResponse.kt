/*
 * Holds a form page's key and its questions and copies them through a Parcel as the key, the
 * question count, then each question in list order. JalnoVanFormResponse nests these page records
 * inside its own parcel.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalnoVanPageResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("questions")
    val questions: List<JalnoVanQuestionResponse>
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<JalnoVanPageResponse> {
        override fun createFromParcel(parcel: Parcel) = JalnoVanPageResponse(
            parcel.readString()!!,
            // The list is written as its size followed by each question
            parcel.readInt().let { size ->
                buildList(size) {
                    repeat(size) { add(JalnoVanQuestionResponse.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<JalnoVanPageResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(key)
            writeInt(questions.size)
            // Questions write themselves straight into the same parcel, so the count written above
            // must equal the number of question records that follow.
            questions.forEach { it.writeToParcel(this, flags) }
        }
}
