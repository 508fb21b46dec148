/*
 * Holds one question's value and answer lists plus an optional options list, named for Gson and
 * parcelable so it can nest inside PagesAnswerResponse.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionAnswerResponse (
    @SerializedName("value") val value: List<String>,
    @SerializedName("answer") val answer: List<String>,
    @SerializedName("options") val options: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three lists in a fixed order. writeStringList writes a null marker for null
     * options, which is why the reader treats only the third list as nullable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(value)
        dest.writeStringList(answer)
        dest.writeStringList(options)
    }

    companion object CREATOR : Parcelable.Creator<QuestionAnswerResponse> {
        override fun createFromParcel(parcel: Parcel): QuestionAnswerResponse {
            return QuestionAnswerResponse(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<QuestionAnswerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
