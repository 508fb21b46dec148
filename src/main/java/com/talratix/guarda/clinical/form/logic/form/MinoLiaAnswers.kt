/*
 * Holds form answers nested as page key to question key to MinoLiaAnswer, and flattens that
 * two-level map into a Parcel and back. The parcel constructor reads the same sequence that
 * writeToParcel emits, filling LinkedHashMaps so that iteration order survives the round trip.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class MinoLiaAnswers(

    @SerializedName("pages") val pages: Map<String, Map<String, MinoLiaAnswer>>

) : Parcelable {

    constructor(parcel: Parcel) : this(
        LinkedHashMap<String, Map<String, MinoLiaAnswer>>().apply {
            val pageSize = parcel.readInt()
            for (i in 0 until pageSize) {
                // Each inner map is built in full before it is stored under its page key, and a
                // null key read here throws.
                this[parcel.readString()!!] = LinkedHashMap<String, MinoLiaAnswer>().apply {
                    val questionSize = parcel.readInt()
                    for (j in 0 until questionSize) {
                        // createFromParcel consumes exactly the two string lists the answer wrote,
                        // which leaves the cursor on the next question key.
                        this[parcel.readString()!!] =
                            MinoLiaAnswer.CREATOR.createFromParcel(parcel)
                    }
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each map is written as its size followed by its key/value pairs
            writeInt(pages.size)
            // For example, one page with two questions writes 1, the page key, 2, and then two
            // pairs of question key and answer.
            for ((key, value) in pages) {
                writeString(key)
                writeInt(value.size)
                for ((answerKey, answer) in value) {
                    writeString(answerKey)
                    // The answer writes its own fields, so this layout stays in step with
                    // MinoLiaAnswer.CREATOR on read.
                    answer.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MinoLiaAnswers> {
        override fun createFromParcel(parcel: Parcel): MinoLiaAnswers {
            return MinoLiaAnswers(parcel)
        }

        override fun newArray(size: Int): Array<MinoLiaAnswers?> {
            return arrayOfNulls(size)
        }
    }
}
