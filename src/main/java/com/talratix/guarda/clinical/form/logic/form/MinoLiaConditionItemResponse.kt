/*
 * Describes one condition item parsed from JSON by Gson: a type, an optional question, a value,
 * and optional lists of answers to disable or hide. As a Parcelable it writes its five fields in
 * declaration order and reads them back in that same order.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaConditionItemResponse(

    @SerializedName("type")
    val type: String,
    @SerializedName("question")
    val question: String?,
    @SerializedName("value")
    val value: String,
    @SerializedName("disable_answers")
    val disableAnswers: List<String>? = null,
    @SerializedName("hide_answers")
    val hideAnswers: List<String>? = null

) : Parcelable {

    /**
     * type and value are asserted non-null when read, while question and both lists may come back
     * null, because a null list written with writeStringList is read back as null by
     * createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This order must match the parcel constructor, or each field is read into the wrong
            // slot.
            writeString(type)
            writeString(question)
            writeString(value)
            writeStringList(disableAnswers)
            writeStringList(hideAnswers)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MinoLiaConditionItemResponse> {
        override fun createFromParcel(parcel: Parcel): MinoLiaConditionItemResponse {
            return MinoLiaConditionItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<MinoLiaConditionItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
