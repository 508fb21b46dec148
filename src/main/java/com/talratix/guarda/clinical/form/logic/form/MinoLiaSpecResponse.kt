/*
 * Carries a form spec (key, description, active flag, pages, an optional payload and an optional
 * map of previous outcomes) that Gson fills from JSON and that is moved through a Parcel.
 * writeToParcel and createFromParcel must stay mirror images. Each page is written and read by
 * MinoLiaPageResponse's own methods and CREATOR, and every count or marker written before a list
 * or map tells the reader how many items follow.
 */
package com.talratix.guarda.clinical.form.logic.form

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName

data class MinoLiaSpecResponse(
    @SerializedName("key") val key: String,
    @SerializedName("description") val description: String?,
    @SerializedName("active") val active: Boolean,
    @SerializedName("pages") val pages: List<MinoLiaPageResponse>,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("previousOutcomes") val previousOutcomes: Map<String, String>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(description)
        // The boolean is stored as an int, 1 or 0, and read back as true for any value other than
        // 0.
        parcel.writeInt(if (active) 1 else 0)
        // The count goes first so the reader knows how many page records to read before the
        // payload.
        parcel.writeInt(pages.size)
        for (page in pages) {
            page.writeToParcel(parcel, flags)
        }
        parcel.writeString(payload)
        // A leading 0/1 marker tells whether the map is present
        val outcomes = previousOutcomes
        // Returning here writes only the 0 marker, so nothing else may be written after the map
        // without also changing this branch.
        if (outcomes == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(outcomes.size)
        for ((outcomeKey, outcomeValue) in outcomes) {
            parcel.writeString(outcomeKey)
            parcel.writeString(outcomeValue)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MinoLiaSpecResponse> {
        override fun createFromParcel(parcel: Parcel) : MinoLiaSpecResponse {
            // The key is non-null, so a null string in the parcel makes the !! throw rather than
            // build a spec.
            val key = parcel.readString()!!
            val description = parcel.readString()
            val active = parcel.readInt() != 0
            val pageCount = parcel.readInt()
            val pages = ArrayList<MinoLiaPageResponse>(pageCount)
            var index = 0
            // With pageCount 3, three page records are read, and then the payload string follows.
            while (index != pageCount) {
                pages.add(MinoLiaPageResponse.CREATOR.createFromParcel(parcel))
                index++
            }
            val payload = parcel.readString()
            val previousOutcomes: LinkedHashMap<String, String>?
            if (parcel.readInt() == 0) {
                previousOutcomes = null
            } else {
                val outcomeCount = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written, so map order
                // survives the round trip.
                previousOutcomes = LinkedHashMap(outcomeCount)
                var outcomeIndex = 0
                while (outcomeIndex != outcomeCount) {
                    // The index is evaluated before the value, so the key string is read before
                    // its value, matching the write order.
                    previousOutcomes[parcel.readString()!!] = parcel.readString()!!
                    outcomeIndex++
                }
            }
            return MinoLiaSpecResponse(
                key,
                description,
                active,
                pages,
                payload,
                previousOutcomes
            )
        }

        override fun newArray(size: Int): Array<MinoLiaSpecResponse?> = arrayOfNulls(size)

    }

}
