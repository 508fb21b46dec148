/*
 * Pairs a list of values with a list of answers, read from JSON through the Gson names and passed
 * between Android components as a Parcelable. The parcel constructor reads the two lists back in
 * the same order that writeToParcel writes them.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinoLiaAnswer(

    @SerializedName("value") val values: List<String>,

    @SerializedName("answer") val answers: List<String>,

    ) : Parcelable {

    /**
     * The !! assertions throw if either list reads back as null, which is what a null list written
     * with writeStringList produces.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(values)
            writeStringList(answers)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MinoLiaAnswer> {
        override fun createFromParcel(parcel: Parcel): MinoLiaAnswer {
            return MinoLiaAnswer(parcel)
        }

        override fun newArray(size: Int): Array<MinoLiaAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
